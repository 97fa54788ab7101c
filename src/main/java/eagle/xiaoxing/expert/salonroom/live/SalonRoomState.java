/*
 * Holds the client-side model of one live salon room: the current user, the host, seated and
 * online users, and raised-hand requests. Three loaders fetch room detail, online users and raised
 * hands from the API. On a null or failed result, each loader reposts itself on the main handler
 * after 5000 ms, with no attempt limit, until release sets the released flag. Successful results
 * are written into the fields and reported through StateCallback. Stage positions put the host at
 * 0 and seated users after it, a numbering shared by getStageUsers, getStageIndex and kickUser.
 */
package eagle.xiaoxing.expert.salonroom.live;

import android.text.TextUtils;

import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.salonroom.main.data.handraisedusers.HandRaisedUserData;
import eagle.xiaoxing.expert.salonroom.main.data.handraisedusers.HandRaisedUserListData;
import eagle.xiaoxing.expert.salonroom.main.data.salondetail.SalonRoomDetailData;
import eagle.xiaoxing.expert.salonroom.main.data.salondetail.SalonRoomInfo;
import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;
import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUserListData;
import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUserListDataUserItem;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SalonRoomState {

    /**
     * Built by initMyself from room detail and replaced on each successful detail load.
     */
    public SalonRoomUser myself;
    /**
     * Set by initHost from room detail or by addUser for type 3; findUser, getStageIndex and
     * kickUser read its uid without a null check, so they need it set first.
     */
    public SalonRoomUser host;
    public int userTotal;
    public int handRaisedTotal;
    /**
     * The same list object the response carried; dismissHandRaised removes entries from it in
     * place.
     */
    public List<HandRaisedUserData> handRaisedList;
    private SalonRoomInfo salonInfo;
    /**
     * Created lazily by addUser; holds type 1 and 2 users in insertion order, which defines stage
     * positions 1 and up.
     */
    private ArrayList<SalonRoomUser> seatedUsers;
    /**
     * Replaced wholesale by applyUserList and appended to by addOnlineUser.
     */
    private ArrayList<SalonRoomUser> onlineUsers;
    private StateCallback callback;

    /**
     * Once true, the loaders start no new requests, which also ends their retry loops because each
     * retry re-enters the loader.
     */
    private boolean released;

    public SalonRoomInfo getSalonInfo() {
        return salonInfo;
    }

    public List<SalonRoomUser> getUsers() {
        return onlineUsers;
    }

    public void setCallback(StateCallback callback) {
        this.callback = callback;
    }

    /**
     * Stops only future requests and notifications; a response already in flight still writes into
     * the fields but reaches no callback.
     */
    public void release() {
        this.callback = null;
        this.released = true;
    }

    /**
     * Host first, then seated users, so positions match getStageIndex and kickUser.
     */
    public List<SalonRoomUser> getStageUsers() {
        ArrayList<SalonRoomUser> userList = new ArrayList<>();
        // The host is added even while still null, so index 0 is always the host slot.
        userList.add(host);
        if (!ListUtils.isEmpty(seatedUsers)) {
            userList.addAll(seatedUsers);
        }
        return userList;
    }

    public SalonRoomUser findUser(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        // The host is checked first, so a uid that matches the host resolves to host even if it is
        // also seated.
        if (TextUtils.equals(host.uid, uid)) {
            return host;
        }
        if (ListUtils.isEmpty(seatedUsers)) {
            return null;
        }

        SalonRoomUser find = null;
        // The loop does not break, so with duplicate uids the last match wins, unlike
        // getStageIndex, which returns the first.
        for (SalonRoomUser u : seatedUsers) {
            if (TextUtils.equals(u.uid, uid)) {
                find = u;
            }
        }
        return find;
    }

    public int getStageIndex(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return -1;
        }
        if (TextUtils.equals(uid, host.uid)) {
            return 0;
        }
        if (ListUtils.isEmpty(seatedUsers)) {
            return -1;
        }

        for (SalonRoomUser user : seatedUsers) {
            if (TextUtils.equals(user.uid, uid)) {
                // Seated index plus one: the second seated user, at index 1, gets stage index 2.
                return seatedUsers.indexOf(user) + 1;
            }
        }
        return -1;
    }

    public void addUser(SalonRoomUser user) {
        if (user == null) {
            return;
        }
        // Type 3 replaces host instead of seating it. Types 1 and 2 are appended without a
        // duplicate check, and any other type, such as -1 or 4 from toUserType, is ignored.
        if (user.userType == 3) {
            host = user;
        } else if (user.userType == 2) {
            if (seatedUsers == null) {
                seatedUsers = new ArrayList<>();
            }
            seatedUsers.add(user);
        } else if (user.userType == 1) {
            if (seatedUsers == null) {
                seatedUsers = new ArrayList<>();
            }
            seatedUsers.add(user);
        }
    }

    public void removeUser(String uid) {
        SalonRoomUser find = findUser(uid);
        // The host lives in its own field, so a host uid changes seatedUsers only if that same
        // object was also seated.
        if (find != null && seatedUsers != null) {
            seatedUsers.remove(find);
        }
    }

    public SalonRoomUser findOnlineUser(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }

        if (ListUtils.isEmpty(onlineUsers)) {
            return null;
        }

        SalonRoomUser find = null;
        // Like findUser, this keeps the last match when uids repeat.
        for (SalonRoomUser u : onlineUsers) {
            if (TextUtils.equals(uid, u.uid)) {
                find = u;
            }
        }
        return find;
    }

    public void addOnlineUser(SalonRoomUser user) {
        if (user == null) {
            return;
        }
        if (onlineUsers == null) {
            onlineUsers = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same uid twice gives two entries.
        onlineUsers.add(user);
    }

    public void loadRoomDetail(String salonId) {
        if (released) return;
        ApiClient.getService().getSalon(salonId)
                .enqueue(new MzRequestCallback<SalonRoomDetailData>() {
                    @Override
                    public void onSuccess(Call<MzRespsonse> call, SalonRoomDetailData data) {
                        super.onSuccess(call, data);
                        // A response without a salon is treated like a failure and retried after
                        // 5000 ms.
                        if (data == null || data.salon == null) {
                            // retry
                            TaskRunner.getMainHandler().postDelayed(() -> {
                                retryLoadRoomDetail(salonId);
                            }, 5000);
                        } else {
                            applyRoomDetail(data);
                        }
                    }

                    private void retryLoadRoomDetail(String salonId) {
                        loadRoomDetail(salonId);
                    }

                    @Override
                    public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException exception) {
                        super.onError(call, exception);
                        // Errors retry on the same 5000 ms delay, with no attempt limit.
                        TaskRunner.getMainHandler().postDelayed(() -> {
                            retryLoadRoomDetailAfterError(salonId);
                        }, 5000);
                    }

                    private void retryLoadRoomDetailAfterError(String salonId) {
                        loadRoomDetail(salonId);
                    }
                });
    }

    /**
     * Fills salonInfo, then myself and host, and only then notifies, so the callback sees all
     * three consistent; initMyself and initHost read salon.myself and salon.host without null
     * checks.
     */
    private void applyRoomDetail(SalonRoomDetailData data) {
        this.salonInfo = data.salon;
        initMyself(this.salonInfo);
        initHost(this.salonInfo);
        if (callback != null) {
            callback.onRoomDetailUpdated();
        }
    }

    public void loadUserList(String salonId) {
        if (released) return;
        ApiClient.getService().getSalonUsers(salonId, 0, 50)
                .enqueue(new MzRequestCallback<SalonRoomUserListData>() {
                    @Override
                    public void onSuccess(Call<MzRespsonse> call, SalonRoomUserListData data) {
                        super.onSuccess(call, data);
                        // Only null data is retried; a non-null response is applied even when its
                        // list is empty.
                        if (data == null) {
                            TaskRunner.getMainHandler().postDelayed(() -> {
                                retryLoadUserList(salonId);
                            }, 5000);
                        } else {
                            applyUserList(data);
                            if (callback != null) {
                                callback.onUserListUpdated();
                            }
                        }
                    }

                    private void retryLoadUserList(String salonId) {
                        loadUserList(salonId);
                    }

                    @Override
                    public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException exception) {
                        super.onError(call, exception);
                        TaskRunner.getMainHandler().postDelayed(() -> {
                            retryLoadUserListAfterError(salonId);
                        }, 5000);
                    }

                    private void retryLoadUserListAfterError(String salonId) {
                        loadUserList(salonId);
                    }
                });
    }

    public void loadHandRaisedUsers(String salonId) {
        if (released) return;
        ApiClient.getService().getMicApplies(salonId, 0, 100)
                .enqueue(new MzRequestCallback<HandRaisedUserListData>() {
                    @Override
                    public void onSuccess(Call<MzRespsonse> call, HandRaisedUserListData data) {
                        super.onSuccess(call, data);
                        if (data == null) {
                            TaskRunner.getMainHandler().postDelayed(() -> {
                                retryLoadHandRaisedUsers(salonId);
                            }, 5000);
                        } else {
                            // Total and list are taken as a pair from the same response, replacing
                            // any earlier values.
                            handRaisedTotal = data.total;
                            handRaisedList = data.list;
                            if (callback != null) {
                                callback.onHandRaisedUpdated();
                            }
                        }
                    }

                    private void retryLoadHandRaisedUsers(String salonId) {
                        loadHandRaisedUsers(salonId);
                    }

                    @Override
                    public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException exception) {
                        super.onError(call, exception);
                        TaskRunner.getMainHandler().postDelayed(() -> {
                            retryLoadHandRaisedUsersAfterError(salonId);
                        }, 5000);
                    }

                    private void retryLoadHandRaisedUsersAfterError(String salonId) {
                        loadHandRaisedUsers(salonId);
                    }
                });
    }

    /**
     * position indexes handRaisedList; when no entry is found there, no request is sent.
     */
    public void dismissHandRaised(int position) {
        HandRaisedUserData find = ListUtils.getOrNull(handRaisedList, position);
        if (find != null) {
            ApiClient.getApiRequester().manageMicApply(find.pk, 1)
                    .enqueue(new MzRequestCallback<Object>() {
                        @Override
                        public void onSuccess(Call<MzRespsonse> call, Object data) {
                            super.onSuccess(call, data);
                            // The decrement is clamped: a total of 0 would become -1 and is reset
                            // to 0.
                            handRaisedTotal -= 1;
                            if (handRaisedTotal < 0) {
                                handRaisedTotal = 0;
                            }
                            // Removal is by object, not position, so entries that shifted while
                            // the request ran are unaffected.
                            handRaisedList.remove(find);
                            if (callback != null) {
                                callback.onHandRaisedUpdated();
                            }
                        }

                        @Override
                        public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException exception) {
                            super.onError(call, exception);
                            // 错误码 7 时也从列表中移除
                            if (exception.errorCode == 7) {
                                // The count drops only if the entry was still in the list and the
                                // total is positive, so a second failure for the same entry does
                                // not count twice.
                                if (handRaisedList.remove(find) && handRaisedTotal > 0) {
                                    handRaisedTotal -= 1;
                                }
                                if (callback != null) {
                                    callback.onHandRaisedUpdated();
                                }
                            }
                            // The error text is reported for every failure, after any list update
                            // above.
                            if (callback != null) {
                                callback.onHandRaiseError(exception.getLocalizedMessage());
                            }
                        }
                    });
        }
    }

    public void kickUser(int position, String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The host, found either by position 0 or by uid, is never kicked.
        if (position == 0 || TextUtils.equals(host.uid, uid)) {
            return;
        }

        // position is in getStageUsers order, hence the minus one. The uid must also match the entry
        // found at that position.
        SalonRoomUser find = ListUtils.getOrNull(seatedUsers, position - 1);
        // uid要对应
        if (find != null && TextUtils.equals(uid, find.uid)) {
            // Needs salonInfo from room detail. Success changes no local state and fires no
            // callback; only a failure is reported, through onKickError.
            ApiClient.getApiRequester().turnOffMic(salonInfo.salonId, find.uid)
                    .enqueue(new MzRequestCallback<Object>() {
                        @Override
                        public void onSuccess(Call<MzRespsonse> call, Object data) {
                            super.onSuccess(call, data);
                        }

                        @Override
                        public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException exception) {
                            super.onError(call, exception);
                            if (callback != null) {
                                callback.onKickError(exception.getLocalizedMessage());
                            }
                        }
                    });
        }
    }

    private void applyUserList(SalonRoomUserListData data) {
        // userTotal is updated even for an empty list, but in that case the previous onlineUsers
        // is kept rather than cleared.
        this.userTotal = data.total;
        if (data.list == null || data.list.size() == 0) {
            return;
        }

        // A non-empty page replaces the whole online list, so users from earlier loads who are
        // missing from this page are dropped.
        onlineUsers = new ArrayList<>();

        for (SalonRoomUserListDataUserItem item : data.list) {
            SalonRoomUser salonRoomUser = toSalonRoomUser(item);
            onlineUsers.add(salonRoomUser);
        }

    }

    /**
     * Copies only uid, avatar and name; userType and the state fields keep SalonRoomUser's
     * defaults.
     */
    private SalonRoomUser toSalonRoomUser(SalonRoomUserListDataUserItem item) {
        SalonRoomUser user = new SalonRoomUser();
        user.uid = item.uid;
        user.avatar = item.avatar;
        user.name = item.name;
        return user;
    }

    /**
     * Maps a server role to a user type: 0 gives -1, 1 to 3 stay the same, 10 gives 4, and any
     * other value, such as 5, gives -2. addUser accepts only types 1 to 3.
     */
    private int toUserType(int role) {
        switch (role) {
            case 0:
                return -1;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 10:
                return 4;
        }
        return -2;
    }

    private void initMyself(SalonRoomInfo salon) {
        SalonRoomUser user = new SalonRoomUser();
        user.uid = salon.myself.uid;
        user.userType = toUserType(salon.myself.state);
        user.name = salon.myself.name;
        user.avatar = salon.myself.avatar;
        user.dialogueState = salon.myself.dialogueState;
        user.micState = salon.myself.micState;
        user.cameraState = salon.myself.cameraState;
        user.blockState = salon.myself.blockState;
        // Online state is fixed at 1 rather than read from the response.
        user.onlineState = 1;

        this.myself = user;
    }

    private void initHost(SalonRoomInfo salon) {
        SalonRoomUser user = new SalonRoomUser();
        user.uid = salon.host.uid;
        // Host fields other than uid, name and avatar are fixed values, not taken from the
        // response.
        user.userType = 3;
        user.name = salon.host.name;
        user.avatar = salon.host.avatar;
        user.dialogueState = 2;
        user.micState = 0;
        user.cameraState = 0;
        user.blockState = 0;
        user.onlineState = 1;

        this.host = user;
    }

    /**
     * Notifications from the loaders and actions; each call is skipped while no callback is set,
     * including after release.
     */
    public interface StateCallback {
        void onRoomDetailUpdated();

        void onUserListUpdated();

        void onHandRaisedUpdated();

        /**
         * Receives the localized message from a failed dismiss request.
         */
        void onHandRaiseError(String s);

        void onKickError(String s);
    }
}
