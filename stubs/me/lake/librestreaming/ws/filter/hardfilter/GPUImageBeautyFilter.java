// Stand-in for the librestreaming "ws" fork (me.lake.librestreaming.ws.filter.hardfilter.GPUImageBeautyFilter): empty.
package me.lake.librestreaming.ws.filter.hardfilter;

import app.render.shader.gpu.filter.ShaderFilter;

public class GPUImageBeautyFilter extends ShaderFilter {
}
