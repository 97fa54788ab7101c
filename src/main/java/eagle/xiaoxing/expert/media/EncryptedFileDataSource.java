/*
 * Reads a local media file for ExoPlayer and bit-inverts each byte whose absolute file offset is a
 * multiple of 262144 (256 KiB), including offset 0. open seeks to the requested offset and works
 * out how many bytes the request covers. read copies bytes, restores those at the marked offsets
 * and advances position. close releases the file, and the listener hears start, transfers and end
 * in that order.
 */
package eagle.xiaoxing.expert.media;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import eagle.xiaoxing.expert.util.DialogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class EncryptedFileDataSource implements DataSource {
  private final TransferListener<? super EncryptedFileDataSource> listener;

  private RandomAccessFile file;
  private Uri uri;
  /**
   * Absolute file offset of the next byte to be read. It starts at the requested position, not
   * zero, so the inverted offsets stay fixed whatever range is asked for.
   */
  private long position;
  private long bytesRemaining;
  private boolean opened;

  public EncryptedFileDataSource(TransferListener<? super EncryptedFileDataSource> listener) {
    this.listener = listener;
  }

  @Override
  public long open(DataSpec dataSpec) throws FileDataSourceException {
    try {
      uri = dataSpec.uri;
      file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
      file.seek(dataSpec.position);
      // A length of -1 means read to the end; e.g. a 1,000,000-byte file opened at 200,000 gives
      // 800,000. An offset past the end makes this negative, which fails as EOFException.
      bytesRemaining = dataSpec.length == -1L ? file.length() - dataSpec.position
          : dataSpec.length;
      position=dataSpec.position;
      if (bytesRemaining < 0) {
        throw new EOFException();
      }
    } catch (IOException e) {
      DialogUtils.showToast("打开文件失败");
      throw new FileDataSourceException(e);
    }

    opened = true;
    if (listener != null) {
      listener.onTransferStart(this, dataSpec);
    }
    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    } else {
      int bytesRead = 0;
      try {
        // Caps the read at what the request still covers; the int cast holds because the result is
        // at most readLength.
        int bytesRemaining = (int) Math.min(this.bytesRemaining, readLength);
        bytesRead = file.read(buffer, offset, bytesRemaining);
        // Example: with position 262140 and 10 bytes read, only buffer[offset + 4] is inverted,
        // since it sits at file offset 262144.
        for (int i = 0; i < bytesRead; i++) {
           if(position % 262144 == 0){
            byte temp = buffer[offset + i];
             buffer[offset + i] = (byte) ~(temp);       // 仅每 256KB 处的字节按位取反
           }
           position++;
        }
      } catch (IOException e) {
        throw new FileDataSourceException(e);
      }

      if (bytesRead > 0) {
        bytesRemaining -= bytesRead;
        if (listener != null) {
          listener.onBytesTransferred(this, bytesRead);
        }
      }

      return bytesRead;
    }
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws FileDataSourceException {
    uri = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    } finally {
      file = null;
      // onTransferEnd fires only after a successful open, so it always pairs with onTransferStart.
      if (opened) {
        opened = false;
        if (listener != null) {
          listener.onTransferEnd(this);
        }
      }
    }
  }

  /**
   * Thrown when IOException is encountered when reading a file.
   */
  public static class FileDataSourceException extends IOException {

    public FileDataSourceException(IOException cause) {
      super(cause);
    }
  }
}
