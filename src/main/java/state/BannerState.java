/*
 * A static flag, false until set, shared process-wide between activities.
 */
package state;

/**
 * Set when a banner is deleted from the full screen, so My Gallery reloads on its return.
 */
public final class BannerState {
    public static boolean deleted;
}
