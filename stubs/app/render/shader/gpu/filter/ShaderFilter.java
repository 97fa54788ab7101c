// Stand-in for the GPU image filter base class the librestreaming fork was built with
// (app.render.shader.gpu.filter.ShaderFilter, the shape of GPUImage's GPUImageFilter): empty.
package app.render.shader.gpu.filter;

public class ShaderFilter {
}
