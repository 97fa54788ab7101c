// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer.SVGAVideoEntity): the bytes of a parsed .svga file.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
