// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer.SVGACallback), with the members the app implements.
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
