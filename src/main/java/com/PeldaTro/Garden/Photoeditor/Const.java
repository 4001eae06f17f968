package com.PeldaTro.Garden.Photoeditor;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * State the screens share: the user's photo, the chosen background and frame, and the flags the
 * pickers and the online list read.
 */
public class Const {
    /** The user's photo, set by MainActivity when a photo is added. */
    public static Bitmap bmp_view;
    public static Bitmap background_view;
    public static Bitmap frame;
    /** True while Landscapebg is open. */
    public static boolean act;
    /** 1 when Landscapebg was opened from landView to replace its background. */
    public static int inclick;
    public static int frameval;
    public static int nav;
    public static int bglock;
    public static int ownbackground;
    /** Positions of the online list unlocked by a rewarded ad. */
    public static List<Integer> Rewardplayedlb = new ArrayList<>();
}
