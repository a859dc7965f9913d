/*
 * Static int handles to animation resources, each copied from R.anim when the class loads. The
 * fields are not final, so assigning one changes what every later reader gets.
 */
package com.elrifen.ezreceipts;

/** Animation resources of the app, read by name. */
public abstract class AnimIds {
    /**
     * Enter and exit animations come in pairs, one pair per direction.
     */
    public static int closeEnter = R.anim.closeEnter;
    public static int closeExit = R.anim.closeExit;
    public static int downEnter = R.anim.downEnter;
    public static int downExit = R.anim.downExit;
    public static int enterAnim = R.anim.enterAnim;
    public static int exitAnim = R.anim.exitAnim;
    public static int hide = R.anim.hide;
    public static int hideBottomBar = R.anim.hideBottomBar;
    public static int leftEnter = R.anim.leftEnter;
    public static int leftExit = R.anim.leftExit;
    public static int rightEnter = R.anim.rightEnter;
    public static int rightExit = R.anim.rightExit;
    public static int show = R.anim.show;
    public static int showBottomBar = R.anim.showBottomBar;
    public static int upEnter = R.anim.upEnter;
    public static int upExit = R.anim.upExit;
}
