package com.valdario.firewall.view

import android.widget.EditText
import android.widget.TextView
import com.valdario.firewall.R

/**
 * Each show method updates the label background, input color and submit button together; only
 * showOk enables and selects submit.
 */
class ValidRule(val label: TextView, val input: EditText, val submit: TextView) {
    var emptyIconResId = R.drawable.denglu_shouji_null
    var emptyTextColor = R.color.color_333333
    var errorIconResId = R.drawable.denglu_shouji_wrong
    var errorTextColor = R.color.color_333333
    var okIconResId = R.drawable.denglu_shouji_full
    var okTextColor = R.color.color_333333
    fun isEmpty() { with(input) { text.isNullOrBlank() } }
    fun showEmpty() {
        label.setBackgroundResource(emptyIconResId)
        input.setTextColor(emptyTextColor)
        // Enabled and selected change together, so submit is clickable only after showOk.
        submit.isEnabled = false
        submit.isSelected = false
    }
    fun isError() { with(input) { text.isNullOrBlank() } }
    fun showError() {
        label.setBackgroundResource(errorIconResId)
        input.setTextColor(errorTextColor)
        submit.isEnabled = false
        submit.isSelected = false
    }
    fun isOk() { with(input) { text.isNullOrBlank() } }
    fun showOk() {
        label.setBackgroundResource(okIconResId)
        input.setTextColor(okTextColor)
        submit.isEnabled = true
        submit.isSelected = true
    }
}
