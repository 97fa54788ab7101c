// Stand-in for the librestreaming "ws" fork (me.lake.librestreaming.ws.filter.hardfilter.extra.GPUImageCompatibleFilter):
// a hard video filter wrapping a GPU image filter; nothing is drawn.
package me.lake.librestreaming.ws.filter.hardfilter.extra;

import app.render.shader.gpu.filter.ShaderFilter;
import me.lake.librestreaming.filter.hardvideofilter.BaseHardVideoFilter;

public class GPUImageCompatibleFilter<T extends ShaderFilter> extends BaseHardVideoFilter {

    private final T innerGPUImageFilter;

    public GPUImageCompatibleFilter(T filter) {
        innerGPUImageFilter = filter;
    }
}
