/*
 * Downloads one file into savedPath, adds to any bytes already there, and reports each step to the
 * service as Handler messages tagged with the vid. When the total size is unknown, run first asks
 * for it with a HEAD request. The data then comes either in one request, for the vid "app", or as
 * successive byte ranges of up to 256 KiB whose first byte is inverted before writing. pause only
 * sets a flag, and the chunk loop checks it before each request and before each write.
 */
package eagle.xiaoxing.expert.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DownloadThread extends Thread {

    /**
     * Shared by all instances and created on first use, with 30 second connect, read and write
     * timeouts.
     */
    private static OkHttpClient httpClient;

    private String savedPath;
    /**
     * Zero or less means unknown and makes run fetch it first.
     */
    private long totalSize;
    /**
     * Bytes already in savedPath; the constructor takes the stored count, and downloadFile
     * corrects it from the file on disk.
     */
    private long savedSize;
    private Handler handler;
    public String vid;
    private String url;
    private FileOutputStream output;
    /**
     * Holds the chunk being assembled and is emptied before each range request.
     */
    private byte[] buffer;
    /**
     * Written by the service's thread through pause and read by this thread, hence volatile.
     */
    volatile boolean paused;

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    public DownloadThread(String vid, String savedPath, long totalSize, long savedSize, Handler handler) {
        this.handler = handler;
        this.vid = vid;
        this.totalSize = totalSize;
        this.savedSize = savedSize;
        this.savedPath = savedPath;
        this.paused = false;
    }

    /**
     * Must be set before start, because both the HEAD and the data requests use url.
     */
    public void setUrl(String downloadUrl) {
        this.url = downloadUrl;
    }

    public void pause() {
        this.paused = true;
    }

    /** Toasts need the main thread; the handler's looper is the service's. */
    private void toast(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showToast(message);
            }
        });
    }

    @Override
    public void run() {
        if (totalSize > 0) {
            // download the file directly
            downloadFile();
        } else {
            // send the HEAD request
            fetchSize();
        }
    }

    // kinds: 0 finished, 1 failed, 2 saved size, 3 total size
    private void sendState(int kind) {
        // Only kinds 2 and 3 carry a size, read from the field at send time; kinds 0 and 1 carry
        // just the vid.
        Message message = new Message();
        message.what = kind;
        Bundle bundle = new Bundle();
        bundle.putString("vid", vid);
        switch (kind) {
            case 3:
                bundle.putLong("size", totalSize);
                break;
            case 2:
                bundle.putLong("size", savedSize);
                break;
        }
        message.setData(bundle);
        handler.sendMessage(message);
    }

    private void fetchSize() {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("HEAD", null);
        Request request = builder.build();
        Call call = getHttpClient().newCall(request);
        try {
            // A missing Content-Length gives Long.valueOf(null), which throws
            // NumberFormatException and lands in the failure branch. The total is reported before
            // the transfer starts, so the service stores it even if the transfer fails.
            totalSize = Long.valueOf(call.execute().header("Content-Length"));
            sendState(3);
            downloadFile();
        } catch (IOException | NumberFormatException e) {
            sendState(1);
            e.printStackTrace();
            toast("获取文件大小失败");
        }
    }

    private void downloadFile() {
        File file = new File(savedPath);
        // sync the saved size with the file on disk
        long s = FileUtils.getFileSize(file);
        if (s != savedSize) {
            savedSize = s;
            sendState(2);
        }
        // check the free storage space
        long spaceSize = FileUtils.getAvailableSpace();
        // Free space must exceed the remaining bytes: with a total of 1,000,000 and 400,000 saved,
        // 600,000 or less free fails.
        if (spaceSize <= totalSize - savedSize) {
            toast("存储空间不足");
            sendState(1);
            return;
        }
        try {
            buffer = new byte[0];
            // Append mode, so resumed data lands after the bytes already saved.
            output = new FileOutputStream(savedPath, true);
        } catch (Exception e1) {
            toast("下载失败，请确保应用拥有数据存储权限");
            sendState(1);
            return;
        }
        if (vid.equals("app")) {
            downloadWhole();
        } else {
            downloadChunk();
        }
    }

    /**
     * Reads the whole body into memory and writes it unchanged, with no ranges and no inverted
     * byte. Any failure, including a non-success status, closes the stream and reports kind 1.
     */
    private void downloadWhole() {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        Call call = getHttpClient().newCall(request);
        try {
            Response response = call.execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("download error");
            }
            byte[] bytes = response.body().bytes();
            output.write(bytes);
            output.flush();
            output.close();
            sendState(0);
        } catch (Exception e1) {
            closeOutput();
            sendState(1);
        }
    }

    private void closeOutput() {
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void downloadChunk() {
        // requests at most 256 KiB per chunk
        long end = Math.min(totalSize, savedSize + 262144L - 1L);
        // buffer is empty here, so this fetches whenever savedSize is below end. For a file that
        // is already whole, nothing is fetched, and the empty chunk still completes with a
        // finished report.
        if (savedSize + buffer.length < end) {
            if (paused) {
                closeOutput();
                return;
            }
            try {
                byte[] bytes = fetchRange(savedSize + buffer.length, end);
                appendBuffer(bytes);
            } catch (DownloadException ex) {
                closeOutput();
                sendState(1);
                return;
            }
        }
        byte[] chunk = buffer;

        // the first byte of every chunk is stored inverted; a file already whole gives no chunk
        if (chunk.length > 0) chunk[0] = (byte) (chunk[0] ^= 0xFF);

        // savedSize advances before the write, but the service learns the new count only after the
        // write succeeds.
        boolean complete = (savedSize += chunk.length) >= totalSize;
        // On pause, the chunk just fetched is dropped unwritten and no count is sent, so the
        // stored savedSize stays at the last written chunk and a resume refetches from there.
        if (paused) {
            closeOutput();
            return;
        }
        try {
            output.write(chunk);
            sendState(2);
            if (complete) {
                output.flush();
                output.close();
                sendState(0);
            }
        } catch (Exception e1) {
            closeOutput();
            sendState(1);
            return;
        }
        // Each further chunk is fetched by a recursive call with a fresh buffer, until the
        // download completes, is paused or fails.
        if (!complete) {
            buffer = new byte[0];
            downloadChunk();
        }
    }

    /**
     * download the chunk data
     *
     * @param start start
     * @param end   end
     * @return file data
     * @throws DownloadException DownloadException
     */
    private byte[] fetchRange(long start, long end) throws DownloadException {
        // Only 206 Partial Content is accepted, so a server that ignores the range and sends the
        // whole file fails instead of appending it. Every exception, the status check's included,
        // is rethrown as DownloadException.
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("range", "bytes=" + start + "-" + end);
        Request request = builder.build();
        Call call = getHttpClient().newCall(request);
        try {
            Response response = call.execute();
            if (response.code() != 206) {
                response.close();
                throw new DownloadException("download error");
            }
            return response.body().bytes();
        } catch (Exception e1) {
            throw new DownloadException("download error");
        }
    }

    /**
     * Concatenates into a new array, so 3 buffered bytes plus 5 new ones give 8. With an empty
     * buffer, the result equals the fetched bytes.
     */
    private void appendBuffer(byte[] bytes) {
        if (buffer == null) {
            buffer = bytes;
        } else {
            byte[] temp = new byte[buffer.length + bytes.length];
            System.arraycopy(buffer, 0, temp, 0, buffer.length);
            System.arraycopy(bytes, 0, temp, buffer.length, bytes.length);
            buffer = temp;
        }
    }

    class DownloadException extends Exception {
        public DownloadException(String exceptionInfo) {
            super(exceptionInfo);
        }
    }
}
