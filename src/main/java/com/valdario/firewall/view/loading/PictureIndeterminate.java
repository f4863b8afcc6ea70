/*
 * Declares a single operation for changing an animation's playback speed.
 */
package com.valdario.firewall.view.loading;

public interface PictureIndeterminate {
    void setAnimationSpeed(float speed);
}
