/*
 * Starts video re-encoding in the background and reports its progress to an optional listener.
 * compress builds a CompressTask with a fixed quality and runs it with the source and destination
 * paths. The task's background step hands the work to the VideoController singleton's convertVideo
 * and republishes each progress callback through AsyncTask. The listener therefore gets onStart,
 * any number of onProgress calls, and then onSuccess or onFailure on the UI thread. A null
 * listener makes the task run silently.
 */
package eagle.xiaoxing.expert.thirdpart.videocompressor;

import android.os.AsyncTask;

public class VideoCompressor {

	private static final String TAG = VideoCompressor.class.getSimpleName();

	public static CompressTask compress(String srcVideoPath, String destVideoPath, VideoCompressor.CompressListener listener) {
		// The quality value 4 is passed unchanged to convertVideo; the returned task can be kept
		// by the caller, for example to cancel it through AsyncTask.
		VideoCompressor.CompressTask task = new CompressTask(listener, 4);
		task.execute(new String[]{srcVideoPath, destVideoPath});
		return task;
	}

	public interface CompressListener {

		void onStart();

		void onProgress(float percent);

		void onFailure();

		void onSuccess();
	}

	public static class CompressTask extends AsyncTask<String, Float, Boolean> {

		private VideoCompressor.CompressListener listener;
		private int quality;

		public CompressTask(VideoCompressor.CompressListener listener, int quality) {
			this.listener = listener;
			this.quality = quality;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			if (this.listener != null) {
				this.listener.onStart();
			}

		}

		/**
		 * paths must hold the source at index 0 and the destination at index 1, as compress passes
		 * them; the Boolean from convertVideo becomes the result given to onPostExecute.
		 */
		protected Boolean doInBackground(String... paths) {
			return VideoController.getInstance().convertVideo(paths[0], paths[1], this.quality, new VideoController.CompressProgressListener() {
				public void onProgress(float percent) {
					// publishProgress is called on the worker thread and queues onProgressUpdate
					// on the UI thread, so the listener is never invoked from the conversion
					// thread.
					CompressTask.this.publishProgress(new Float[]{percent});
				}
			});
		}

		protected void onProgressUpdate(Float... percent) {
			super.onProgressUpdate(percent);
			if (this.listener != null) {
				this.listener.onProgress(percent[0]);
			}

		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (this.listener != null) {
				if (result) {
					this.listener.onSuccess();
				} else {
					this.listener.onFailure();
				}
			}

		}
	}
}
