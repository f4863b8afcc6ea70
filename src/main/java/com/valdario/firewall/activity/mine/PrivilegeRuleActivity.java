/*
 * Shows the usage rules for one system permission, picked by an integer "index" extra on the
 * launching Intent. The annotation supplies the layout and a generic title. initView reads the
 * index once and fills the toolbar title, the heading view and the body view from a fixed if/else
 * chain of eight cases. No other state or calls are involved.
 */
package com.valdario.firewall.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * Description : 系统权限规则
 */
@YJViewInject(contentViewId = R.layout.activity_privilege_rule, title = "系统权限")
public class PrivilegeRuleActivity extends ToolbarAppBaseActivity{

    /**
     * Heading view. Each matched branch sets it to "<permission> 使用规则". It must already be bound
     * when initView runs, since every branch writes to it straight away.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Body view holding the numbered rule text. Paragraphs are separated by "\n\n", so the layout
     * has to allow multi-line text.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Selected permission case, 0 through 7. It is only read inside initView.
     */
    private int index;

    /**
     * Replaces the generic annotation title with the specific permission name, then fills both
     * text views. The toolbar title, heading and body for a case are always set together in one
     * branch, so they cannot disagree.
     */
    @Override
    protected void initView() {
        // An Intent without the extra gets 0, so a plain launch shows the notification rules. For
        // example, putExtra("index", 3) selects the camera case.
        index = getIntent().getIntExtra("index", 0);
        // Mapping: 0 notification, 1 location, 2 microphone, 3 camera, 4 storage, 5 phone call, 6
        // contacts, 7 call log. Any other value matches no branch and sets nothing, so the screen
        // keeps the layout defaults and the annotation title.
        if(index == 0){
            setToolBarTitle("通知权限");
            tvTitle.setText("通知权限使用规则");
            tvContent.setText("1. 我们访问您的通知是为了向您提供通知栏常驻提醒，事件紧急通知等功能或服务，我们保证不会在未征求您同意的情况下利用该权限收集您的个人信息。\n" +
                    "\n" +
                    "2. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。");
        }else if(index == 1){
            // The location text, like the camera text at index 3, adds a passage saying that
            // turning the permission off withdraws authorization. It also says earlier processing
            // stays unaffected. The other cases leave this passage out.
            setToolBarTitle("地理位置权限");
            tvTitle.setText("地理位置权限使用规则");
            tvContent.setText("1. 我们访问您的地理位置是为了向您提供事件处置轨迹绘制和场所/设备导航等功能或服务。\n" +
                    "\n" +
                    "2. 我们会采用符合业界标准的安全防护措施来保护您的个人信息安全，避免遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息，包括但不限于防火墙、加密（例如SSL）、去标识化或匿名化处理、访问控制措施等。\n" +
                    "\n" +
                    "3. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。开启这些权限即代表您授权我们可以收集和使用这些个人信息来实现上述的功能，关闭这些权限即代表您取消了这些授权，则我们将不再继续收集和使用您的这些个人信息，也无法为您提供上述与这些授权所对应的功能。您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。\n" +
                    "\n" +
                    "4. 您可以查看《庇虎隐私政策》以获得更详细的隐私政策信息。");
        }else if(index == 2){
            setToolBarTitle("麦克风权限");
            tvTitle.setText("麦克风权限使用规则");
            tvContent.setText("1. 我们访问您的麦克风是为了向您提供隐患现场音视频采集等功能或服务，我们保证不会在未征求您同意的情况下利用该权限收集您的个人信息。\n" +
                    "\n" +
                    "2. 我们会采用符合业界标准的安全防护措施来保护您的个人信息安全，避免遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息，包括但不限于防火墙、加密（例如SSL）、去标识化或匿名化处理、访问控制措施等。\n" +
                    "\n" +
                    "3. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。\n" +
                    "\n" +
                    "4. 您可以查看《庇虎隐私政策》以获得更详细的隐私政策信息。");
        }else if(index == 3){
            setToolBarTitle("相机权限");
            tvTitle.setText("相机权限使用规则");
            tvContent.setText("1. 我们访问您的相机是为了向您提供二维码扫描、扫一扫、上传现场照片、图片选择器等功能或服务。\n" +
                    "\n" +
                    "2. 我们会采用符合业界标准的安全防护措施来保护您的个人信息安全，避免遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息，包括但不限于防火墙、加密（例如SSL）、去标识化或匿名化处理、访问控制措施等。\n" +
                    "\n" +
                    "3. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。开启这些权限即代表您授权我们可以收集和使用这些个人信息来实现上述的功能，关闭这些权限即代表您取消了这些授权，则我们将不再继续收集和使用您的这些个人信息，也无法为您提供上述与这些授权所对应的功能。您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。\n" +
                    "\n" +
                    "4. 您可以查看《庇虎隐私政策》以获得更详细的隐私政策信息。");
        }else if(index == 4){
            setToolBarTitle("存储权限");
            tvTitle.setText("存储权限使用规则");
            tvContent.setText("1. 我们访问您的存储是为了向您提供现场图片/文件上传等功能或服务，我们保证不会在未征求您同意的情况下利用该权限收集您的个人信息。\n" +
                    "\n" +
                    "2. 我们会采用符合业界标准的安全防护措施来保护您的个人信息安全，避免遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息，包括但不限于防火墙、加密（例如SSL）、去标识化或匿名化处理、访问控制措施等。\n" +
                    "\n" +
                    "3. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。\n" +
                    "\n" +
                    "4. 您可以查看《庇虎隐私政策》以获得更详细的隐私政策信息。");
        }else if(index == 5){
            // This body has three numbered items and omits the security-measures paragraph. Index
            // 0 has only two items.
            setToolBarTitle("拨打电话权限");
            tvTitle.setText("拨打电话权限使用规则");
            tvContent.setText("1. 我们访问您的拨打电话是为了向您提供向紧急联系人拨打电话，一键拨打119等功能或服务，我们保证不会在未征求您同意的情况下利用该权限收集您的个人信息。\n" +
                    "\n" +
                    "2. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。\n" +
                    "\n" +
                    "3. 您可以查看《庇虎隐私政策》以获得更详细的隐私政策信息。");
        }else if(index == 6){
            setToolBarTitle("联系人权限");
            tvTitle.setText("联系人权限使用规则");
            tvContent.setText("1. 我们访问您的联系人是为了向您录入信息或邀请人员时快速填写手机联系人的手机号码等功能或服务，我们保证不会在未征求您同意的情况下利用该权限收集您的个人信息。\n" +
                    "\n" +
                    "2. 我们会采用符合业界标准的安全防护措施来保护您的个人信息安全，避免遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息，包括但不限于防火墙、加密（例如SSL）、去标识化或匿名化处理、访问控制措施等。\n" +
                    "\n" +
                    "3. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。\n" +
                    "\n" +
                    "4. 您可以查看《庇虎隐私政策》以获得更详细的隐私政策信息。");
        }else if(index == 7){
            // This is the last case. Indexes of 8 or more fall through with no change.
            setToolBarTitle("通话记录权限");
            tvTitle.setText("通话记录权限使用规则");
            tvContent.setText("1. 我们访问您的通话记录是为了采集您在处理事件是是否是否拨打过紧急联系人或119的行为等功能，我们保证不会在未征求您同意的情况下利用该权限收集您的个人信息。\n" +
                    "\n" +
                    "2. 我们会采用符合业界标准的安全防护措施来保护您的个人信息安全，避免遭到未经授权的访问、公开披露、使用、修改、损坏或丢失。我们努力使用各种合理的制度、技术、程序以及物理层面的措施来保护您的个人信息，包括但不限于防火墙、加密（例如SSL）、去标识化或匿名化处理、访问控制措施等。\n" +
                    "\n" +
                    "3. 您可以通过“我的—设置—账号与安全—系统权限”逐项查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭这些权限（我们会指引您在您的设备系统中完成设置）。\n" +
                    "\n" +
                    "4. 您可以查看《庇虎隐私政策》以获得更详细的隐私政策信息。");
        }

    }

    /**
     * No listeners are attached here. The screen is display-only, and all content comes from
     * initView.
     */
    @Override
    protected void initEvent() {

    }

}
