// Stand-in for librestreaming (me.lake.librestreaming.filter.hardvideofilter.BaseHardVideoFilter): empty.
package me.lake.librestreaming.filter.hardvideofilter;

public class BaseHardVideoFilter {
}
