/*
 * Runs a text search over mokers and videos. initData sets up two vertical lists, each with its
 * own adapter, plus a hidden empty-result view, then listens for Enter in the input field. Enter
 * hides the keyboard and hands the field's text to search. search requests results, replaces both
 * lists when they arrive, and shows the empty view only if both result lists are empty. Result
 * taps open the video detail or MokerActivity behind a click guard, while the back and clear
 * buttons pop the fragment or empty the input.
 */
package eagle.xiaoxing.expert.module.explore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.MokerListAdapter;
import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.explore.SearchInfo;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.SpaceView;

public class SearchFragment extends MzBaseFragment implements
	VideoListAdapter.OnVideoClickListener,
	MokerListAdapter.MokerListListener {
	private VideoListAdapter videoAdapter;
	private MokerListAdapter mokerAdapter;
	@BindView(R.id.search_moker_list) RecyclerView mokersView;
	@BindView(R.id.search_video_list) RecyclerView videosView;
	@BindView(R.id.search_input) EditText inputView;
	@BindView(R.id.empty) SpaceView spaceView;

	public static SearchFragment newInstance() {
		Bundle args = new Bundle();
		SearchFragment f = new SearchFragment();
		f.setArguments(args);
		return f;
	}
	@Override
	public int getLayoutId() {
		return R.layout.f_search;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		final MainActivity activity = (MainActivity) getActivity();

		// This fixed text is shown when a search returns nothing; the view stays hidden until
		// search counts zero results.
		spaceView.setText("\u672a\u641c\u7d22\u5230\u4efb\u4f55\u7ed3\u679c");
		spaceView.setVisibility(View.GONE);

		mokerAdapter = new MokerListAdapter(this);
		mokersView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mokersView.setAdapter(mokerAdapter);

		videoAdapter = new VideoListAdapter(this);
		videosView.setLayoutManager(new LinearLayoutManager(getActivity()));
		videosView.setAdapter(videoAdapter);

		inputView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The Enter key hides the keyboard and starts the search
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					// One press of Enter delivers a down and an up event. Returning true for the
					// up without acting makes the search run once per press, and keeps the field
					// from handling Enter itself.
					if (event.getAction() != KeyEvent.ACTION_DOWN) {
						return true;
					}
					activity.toggleKeyboard(false);

					String msg = inputView.getText().toString();
					search(msg);

					return true;
				}

				// Other keys return false so the EditText still handles normal typing.
				return false;
			}
		});
	}

	@Override
	public void onVideoClick(String vid, int pk, String playlist) {
		if (!RepeatClickGuard.allowClick("select_video")) {
			return;
		}
		MainActivity activity = (MainActivity) getActivity();
		Navigator.openVideoDetail(activity,
			pk,
			vid,
			playlist,
			false);
	}

	@Override
	public void onMokerClick(String mid) {
		if (!RepeatClickGuard.allowClick("select_moker")) {
			return;
		}

		MainActivity activity = (MainActivity) getActivity();
		MokerActivity.start(activity, mid);
	}

	public void search(String string) {
		// Hidden at the start so a previous no-results view does not linger while the new request
		// is pending.
		spaceView.setVisibility(View.GONE);

		ApiClient.getApiRequester().searchExplore(string)
			.enqueue(new MzRequestCallback<SearchInfo>() {
				@Override
				public void onDataReceived(SearchInfo data) {
					mokerAdapter.clearMokers();
					videoAdapter.clear();

					mokerAdapter.addMokers(data.getMokers());
					videoAdapter.appendVideos(data.getVideos());

					// Example: 0 mokers and 3 videos sum to 3, so the empty view stays hidden;
					// only 0 + 0 shows it.
					if (data.getMokers().size() + data.getVideos().size() == 0) {
						spaceView.setVisibility(View.VISIBLE);
					}
				}
			});
	}

	@OnClick(R.id.search_back)
	void onClickBack() {
		MainActivity activity = (MainActivity) getActivity();
		activity.toggleKeyboard(false);
		activity.popFragment();
	}

	@OnClick(R.id.clear)
	void onClickClear() {
		inputView.setText("");
	}
}
