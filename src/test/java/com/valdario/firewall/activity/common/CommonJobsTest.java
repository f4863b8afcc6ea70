/*
 * Covers shared media and map sub-flows under Robolectric. Before each test the backend is loaded
 * with the home screen's responses and a user is signed in. The shoot helper plays the system
 * camera's part: it writes three bytes to the file behind the capture intent's content URI and
 * returns RESULT_OK, so CameraActivity can report a real path. Tests check what the camera hands
 * back, that a taken photo is uploaded with the feedback form, that the preview pager shows photos
 * and videos with the right index, and that the map picker returns its point. Activities started
 * for a result are joined by hand through receiveResult.
 */
package com.valdario.firewall.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.feedback.IdeaFeedBackActivity;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.home.HomeJobsTest;
import com.valdario.firewall.activity.scan.EditDevAddressActivity;
import com.valdario.firewall.utils.ShareUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shared sub-flows 103-105: taking photos and videos, previewing them, picking a point on the map. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {
    /**
     * Replaced in setUp for each test, already loaded with the HomeJobsTest.START responses.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend().load(HomeJobsTest.START);
        HomeJobsTest.signIn();
    }

    /** Answers the capture intent the way the system camera does: the shot lands in the file it was given. */
    private static void shoot(Activity camera) throws Exception {
        Intent capture = Host.started(camera);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only a content URI is expected; its last path segment names the file inside the external
        // pictures directory, where the shot must land for the camera to find it.
        assertEquals("content", output.getScheme());
        Files.write(new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        // Result data is null, as the system camera returns when EXTRA_OUTPUT was given, so the
        // activity has to rely on the file it chose.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        Host.run(100);
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedWithTheForm() throws Exception {
        String url = backend.baseUrl() + "img/fb1.jpg";
        // The upload answers with a list of file URLs, whose first entry the form is expected to
        // send as imageUrl.
        backend.put("api/v0/oss/uploadFiles", "[\"" + url + "\"]");
        backend.put("app/api/v4/addSuggestion", "null");
        IdeaFeedBackActivity form = Host.open(IdeaFeedBackActivity.class, null);
        RecyclerView grid = form.findViewById(R.id.rv_pic);
        // The first grid cell opens the chooser dialog that offers take_picture.
        grid.getChildAt(0).performClick();
        Host.dialog().findViewById(R.id.take_picture).performClick();
        Intent open = Host.started(form);
        Activity camera = Host.start(open);
        Host.run(100);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(camera).peekNextStartedActivity().getAction());
        shoot(camera);
        assertTrue(camera.isFinishing());
        // The camera returns the saved path under mediaPath; a length of 3 shows it is the file
        // shoot wrote.
        String path = shadowOf(camera).getResultIntent().getStringExtra("mediaPath");
        assertTrue(path, path.endsWith(".jpg") && new File(path).length() == 3);
        // The camera's result is relayed to the form by hand; the grid then holds 2 items where it
        // held 1 before.
        shadowOf(form).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Host.run(100);
        assertEquals(2, grid.getAdapter().getItemCount());

        ((RecyclerView) form.findViewById(R.id.rv_type_fb)).getChildAt(0).performClick();
        Host.type(form, R.id.et_fb_content, "扫码后设备列表没有刷新");
        Host.click(form, R.id.rl_submit);
        Host.run(300);
        // The multipart body names the captured file, so the upload used the path the camera
        // returned.
        assertTrue(backend.last("uploadFiles").body.contains("filename=\"" + new File(path).getName() + "\""));
        assertEquals(url, backend.last("addSuggestion").json().get("imageUrl").getAsString());
    }

    @Test
    public void theCameraKeepsShotsUpToItsLimitAndClosesWhenCancelled() throws Exception {
        Bundle photoOnly = new Bundle();
        // takeType 0 launches a photo capture at once; cancelling it finishes the camera with
        // RESULT_CANCELED.
        photoOnly.putInt("takeType", 0);
        CameraActivity camera = Host.open(CameraActivity.class, photoOnly);
        Intent capture = Host.started(camera);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());

        Bundle media = new Bundle();
        // takeType 3 with limit 2 starts nothing until a button is pressed and counts shots as
        // n/2; the second shot reaches the limit, so both paths come back, the video last as .mp4.
        media.putInt("takeType", 3);
        media.putInt("takeLimitCounts", 2);
        camera = Host.open(CameraActivity.class, media);
        assertNull(Host.started(camera));
        assertEquals("已拍摄 0/2", Host.text(camera, R.id.tv_count));
        Host.click(camera, R.id.tv_take_photo);
        shoot(camera);
        assertEquals("已拍摄 1/2", Host.text(camera, R.id.tv_count));
        Host.click(camera, R.id.tv_take_video);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(camera).peekNextStartedActivity().getAction());
        shoot(camera);
        ArrayList<String> paths = shadowOf(camera).getResultIntent().getStringArrayListExtra("mediaPath");
        assertEquals(2, paths.size());
        assertTrue(paths.get(1), paths.get(1).endsWith(".mp4"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theAvatarOpensFullScreen() throws Exception {
        String url = backend.baseUrl() + "img/head.png";
        // The avatar URL points at the test backend, so its image load shows up as a recorded
        // request.
        ShareUtils.putString("userHead", url);
        HomeActivity home = Host.open(HomeActivity.class, null);
        Host.click(home, R.id.navigation_mine);
        Host.click(home, R.id.user_head);
        Intent preview = Host.nextScreen(home);
        assertEquals(PreviewMediaActivity.class.getName(), preview.getComponent().getClassName());
        Activity page = Host.start(preview);
        Host.run(500);
        assertEquals("1/1", Host.text(page, R.id.tv_index));
        Host.runUntil(() -> backend.last("img/head.png") != null); // Glide's own threads
        assertNotNull(backend.last("img/head.png"));
        // The first pager child is the page shown; a photo page shows the photo layout and hides
        // the video one.
        View shown = ((ViewPager) page.findViewById(R.id.vp)).getChildAt(0);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rl_photo).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.rl_video).getVisibility());
    }

    @Test
    public void aVideoPageShowsThePlayerAndItsBackCloses() throws Exception {
        HomeActivity home = Host.open(HomeActivity.class, null);
        // The screen opens on the second of two items, the video, so the index reads 2/2.
        PreviewMediaActivity.statAct(home, 1, Arrays.asList(backend.baseUrl() + "img/a.jpg", backend.baseUrl() + "v/b.mp4"), 1);
        Activity page = Host.start(Host.nextScreen(home));
        Host.run(300);
        assertEquals("2/2", Host.text(page, R.id.tv_index));
        ViewPager pager = page.findViewById(R.id.vp);
        View video = null;
        // ViewPager children need not follow item order, so the video page is found by its visible
        // video layout rather than by position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.rl_video).getVisibility() == View.VISIBLE) {
                video = pager.getChildAt(i);
            }
        }
        assertNotNull(video);
        // Moving to the first item updates the label to 1/2, while the video page's back button
        // still closes the screen.
        pager.setCurrentItem(0);
        assertEquals("1/2", Host.text(page, R.id.tv_index));
        video.findViewById(R.id.back_return).performClick();
        Host.run(100);
        assertTrue(page.isFinishing());
    }

    /**
     * The map view does not render here and AMap's servers are not reached: the test hands the screen what AMap
     * reports (a fix, search tips). The camera never stops on a new centre, so the point returned is the one given.
     */
    @Test
    public void aPointPickedOnTheMapIsReturned() throws Exception {
        Bundle at = new Bundle();
        at.putDouble("lat", 30.1);
        at.putDouble("lon", 120.2);
        EditDevAddressActivity pick = Host.open(EditDevAddressActivity.class, at);
        // This fix is the origin for the distances shown beside search tips.
        pick.onLocationChanged(Host.location(30.0, 120.0));

        Tip tip = new Tip();
        tip.setName("滨江商业广场");
        tip.setDistrict("滨江区");
        tip.setPostion(new LatLonPoint(30.01, 120.0));
        // The tip lies 0.01 degree of latitude north of the fix, about 1.11 km, so it is listed as
        // 1.11公里; 1000 is AMap's success code for an input tips search.
        pick.onGetInputtips(Arrays.asList(tip), 1000);
        Host.run(100);
        RecyclerView tips = pick.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertTrue(Host.texts(pick).toString(), Host.texts(pick).containsAll(Arrays.asList("滨江区滨江商业广场", "1.11公里")));
        // Choosing a tip hides the list again.
        tips.getChildAt(0).performClick();
        assertEquals(View.GONE, tips.getVisibility());

        // Confirming returns the lat and lon from the extras unchanged; the tip's 30.01 never
        // reaches the result.
        Host.click(pick, R.id.sure);
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(30.1, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(120.2, result.getDoubleExtra("lon", 0), 1e-9);
    }
}
