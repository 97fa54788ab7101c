/*
 * Shows a titled list of mokers for one part. newInstance packs the part id and title into the
 * arguments. initData shows the title and attaches a MokerListAdapter to a vertical list.
 * afterViews fetches that part's mokers and replaces the adapter's contents with them. The request
 * callback writes into mokerAdapter, so it relies on initData having created it first. Tapping a
 * row opens MokerActivity for that moker, and the back button pops this fragment off MainActivity.
 */
package eagle.xiaoxing.expert.module.explore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.MokerListAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.moker.MokerInfo;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.RepeatClickGuard;

import java.util.List;

public class MokerPartFragment extends MzBaseFragment implements
	MokerListAdapter.MokerListListener {
	@BindView(R.id.main_list) RecyclerView mainView;
	@BindView(R.id.f_title) TextView titleView;
	private MokerListAdapter mokerAdapter;
	private int partId;
	private String title;

	/**
	 * partId and title are stored in the arguments Bundle and read back from it.
	 */
	public static MokerPartFragment newInstance(int pk, String title) {
		Bundle args = new Bundle();
		MokerPartFragment f = new MokerPartFragment();
		args.putInt("partId", pk);
		args.putString("title", title);
		f.setArguments(args);
		return f;
	}
	@Override
	public int getLayoutId() {
		return R.layout.f_moker_part;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		title = getArguments().getString("title");
		titleView.setText(title);
		mokerAdapter = new MokerListAdapter(this);

		mainView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mainView.setAdapter(mokerAdapter);
	}

	@Override
	public void afterViews() {
		// The id is read from the arguments set in newInstance, so a fragment built without
		// newInstance has no "partId" and getInt gives 0.
		partId = getArguments().getInt("partId");
		ApiClient.getService().getPartMokers(partId)
			.enqueue(new MzRequestCallback<List<MokerInfo>>() {
				@Override
				public void onDataReceived(List<MokerInfo> data) {
					// Clearing before adding means a repeated load replaces the list instead of
					// appending duplicates.
					mokerAdapter.clearMokers();
					mokerAdapter.addMokers(data);
				}
			});
	}

	@OnClick(R.id.back)
	void onClickBackButton() {
		// The cast requires the host to be MainActivity; any other host throws ClassCastException
		// here.
		MainActivity activity = (MainActivity) getActivity();
		activity.popFragment();
	}

	@Override
	public void onMokerClick(String mid) {
		// When RepeatClickGuard refuses the "select_moker" key the tap is ignored; SearchFragment
		// guards its moker taps with the same key.
		if (!RepeatClickGuard.allowClick("select_moker")) {
			return;
		}

		MainActivity activity = (MainActivity) getActivity();
		MokerActivity.start(activity, mid);
	}
}
