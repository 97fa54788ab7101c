// Stand-in for the librestreaming "ws" fork (me.lake.librestreaming.ws.StreamAVOption): empty.
package me.lake.librestreaming.ws;

public class StreamAVOption {
}
