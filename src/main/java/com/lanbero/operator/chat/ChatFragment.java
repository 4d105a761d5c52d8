/*
 * Runs a single conversation's chat screen. setVM builds the view model from the fragment
 * arguments and waits for its init result. On success it wires the adapter's click handling,
 * appends new messages, applies delivery-state updates from ListenService, and then asks for
 * history. The text input, the voice/text toggle, the "more" panel (photo and position entries)
 * and the hold-to-talk button all route to the view model. Voice use is gated by a permission
 * check that can send the user to a request or to the system settings. Every stream subscription
 * ends through destroySignal when the fragment is destroyed.
 */
package com.lanbero.operator.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.rxjava.RxResult;
import com.lanbero.operator.databinding.FragmentChatBinding;
import com.lanbero.operator.service.ListenService;
import com.lanbero.operator.service.MsgDeliveryResult;
import com.lanbero.util.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatFragment extends BaseFragment implements IChatHandler {
    FragmentChatBinding binding;
    ChatVO vo;
    IChatVM chatVM;
    ChatAdapter chatAdapter;
    MoreAdapter moreAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * These are checked every time the voice toggle is pressed. Any that are not granted are
     * collected into missingPermission.
     */
    String[] voicePermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Rebuilt by each checkVoicePermission call. goToRequestPermission reads it, so the check must
     * run first.
     */
    List<String> missingPermission;
    // Set once the voice permissions have been requested from this screen.
    boolean permissionRequested = false;
    Dialog permissionDialog;
    /**
     * Emits once in onDestroy. Each takeUntil(destroySignal) subscription below completes on that
     * emission.
     */
    PublishSubject<Boolean> destroySignal = PublishSubject.create();
    /**
     * The launcher is registered when the fragment is constructed. Registration has to happen
     * before the fragment is created, and launching it later from the dialog depends on this.
     */
    ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {

        }
    });

    /**
     * Returns true only when every entry in voicePermissions is granted. Otherwise it returns
     * false and leaves the denied ones in missingPermission, for example just RECORD_AUDIO if only
     * storage was granted.
     */
    private boolean checkVoicePermission(){
        boolean result = false;
        missingPermission = new ArrayList<>();
        for (String p : voicePermissions){
            if (getActivity().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED){
                missingPermission.add(p);
            }
        }
        if (missingPermission.size() == 0){
            return true;
        }
        return result;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, null, false);
        binding.setHandler(this);
        // The check runs on the finger-down event, before the toggle changes state.
        binding.toggleTxtOrVoice.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true consumes the press, so the toggle does not switch to voice while
                // permissions are missing. Returning false lets the normal click and
                // checked-change handling go ahead.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    boolean havePermission = checkVoicePermission();
                    if (!havePermission){
                        goToRequestPermission();
                        return true;
                    }
                }
                return false;
            }
        });
        vo = new ChatVO(getContext());
        binding.setVo(vo);
        // initMore and initChat rely on binding already being inflated above. The adapters they
        // create are then used by setVM and the handlers.
        initMore();
        initChat();
        return binding.getRoot();
    }

    /**
     * 跳转至授权页面
     */
    private void goToRequestPermission(){
        // Builds one dialog message that lists what is missing. For example, missing RECORD_AUDIO,
        // READ and WRITE gives two lines: recording, then a single storage line.
        StringBuilder tip = new StringBuilder();
        tip.append("我们需要以下权限方可进行语音的收发:");
        // 用来判断当前列表中是否有被禁掉且不再提醒的权限
        boolean leftOnce = false;
        // 当前列表中有没有存储权限
        boolean haveStorage = false;
        for (String p : missingPermission){
            // After a request, no rationale means the permission was denied with do-not-ask-again.
            if (permissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)){
                leftOnce = true;
            }
            if (p.equals(Manifest.permission.RECORD_AUDIO)){
                tip.append("\n").append("录音权限");
            }else if (p.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // READ and WRITE storage are shown as one line. haveStorage stops a second line
                // from being added when both are missing.
                if (!haveStorage){
                    tip.append("\n").append("存储权限");
                    haveStorage = true;
                }
            }
        }
        if (leftOnce){
            tip.append("\n由于有权限被您拒绝且不再允许询问，因此需要你前往'设置'中对应的应用那里去允许权限的使用");
        }
        // Any dialog still on screen is dismissed so repeated presses do not stack dialogs.
        if (permissionDialog != null && permissionDialog.isShowing()){
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        // The anonymous click listener can only capture an effectively final local, hence the
        // copy.
        boolean finalLeftOnce = leftOnce;
        permissionDialog = new AlertDialog.Builder(getContext()).setTitle("权限不足").setMessage(tip.toString())
                .setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A permission that can no longer be asked for can only be enabled from
                        // this app's system details page. Asking again in that case would do
                        // nothing.
                        if (finalLeftOnce){
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:"+getContext().getPackageName()));
                            startActivity(intent);
                        }else{
                            // Setting this before launching is what allows the next
                            // goToRequestPermission call to read a missing rationale as "do not
                            // ask again".
                            permissionRequested = true;
                            permissionLauncher.launch(missingPermission.toArray(new String[0]));
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 初始化聊天相关UI
     */
    void initChat(){
        chatAdapter = new ChatAdapter(getContext());
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recycleview_chat);
        recyclerView.setAdapter(chatAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Rows stack from the bottom, so a short conversation sits against the input area like a
        // chat log.
        linearLayoutManager.setStackFromEnd(true);
    }

    @Override
    public void onDestroy() {
        // The signal is emitted before super.onDestroy, so the message and delivery observers stop
        // before teardown goes on.
        destroySignal.onNext(true);
        super.onDestroy();
    }

    private void initMore(){
        moreAdapter = new MoreAdapter(getContext());
        binding.setMoreAdapter(moreAdapter);

        List<MoreMsgTypeItemVO> list = new ArrayList<>();
        // Three entries are added in this order. Each click calls the matching handler on this
        // fragment.
        list.add(new MoreMsgTypeItemVO(getContext(), ChatMoreMsgType.TakePhoto, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        }));

        list.add(new MoreMsgTypeItemVO(getContext(), ChatMoreMsgType.SelectPhoto, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        }));

        list.add(new MoreMsgTypeItemVO(getContext(), ChatMoreMsgType.Position, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPosition();
            }
        }));
        moreAdapter.onRefreshData(list);

    }

    private void scrollToBottom() {
        // Does nothing before initChat or while the list is empty. With 5 items it scrolls to
        // position 4.
        if (linearLayoutManager != null && chatAdapter != null && chatAdapter.getItemCount() > 0) {
            linearLayoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public IBaseVM setVM() {
        try {
            // These keys are written by newInstance. A missing argument bundle throws here and is
            // handled by the catch below.
            int conversationId = getArguments().getInt("conversationId");
            int conversationType = getArguments().getInt("conversationType");
            chatVM = new ChatVM(conversationId, conversationType);
            // Results are observed on the main thread because onNext updates views and the
            // adapter.
            chatVM.init().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RxResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RxResult rxResult) {
                    // Everything that follows is wired only after a successful init, so clicks,
                    // new messages and status updates never reach a view model that failed to
                    // start.
                    if (rxResult.isSuccess()){
                        setTitle(chatVM.getTitle());
                        chatAdapter.setItemClickListener(new MyItemClickListener<ChatItemVO>() {
                            @Override
                            public void onItemClick(ChatItemVO vo, int position) {
                                chatVM.onChatItemClick(getContext(), position);
                            }
                        });
                        // Each emitted list is appended to the end of the adapter's data, then the
                        // view scrolls to the newest item.
                        chatVM.getNewMessageObservable().observeOn(AndroidSchedulers.mainThread()).takeUntil(destroySignal).subscribe(new CommonViewObserver<List<ChatItemVO>>(getContext(),false) {
                            @Override
                            public void onNext1(List<ChatItemVO> list) {
                                chatAdapter.onLoadMoreData(list);
                                scrollToBottom();
                            }
                        });

                        ListenService listenService = ListenService.getInstance();
                        if (listenService != null){
                            // Optional. If the service has no instance, delivery states are simply
                            // not refreshed on this screen.
                            listenService.getMsgDeliveryResultSubject()
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).takeUntil(destroySignal)
                                    .subscribe(new CommonViewObserver<MsgDeliveryResult>(getContext(), false) {
                                        @Override
                                        public void onNext1(MsgDeliveryResult msgDeliveryResult) {
                                            try {
                                                for (int i = 0; i < chatAdapter.mDataList.size(); i++){
                                                    ChatItemVO vo = chatAdapter.mDataList.get(i);
                                                    // Matched by uid. Only the first matching row is
                                                    // updated and redrawn, then the loop stops.
                                                    if (vo.uid == msgDeliveryResult.uid){
                                                        vo.state = msgDeliveryResult.state;
                                                        chatAdapter.notifyItemChanged(i);
                                                        scrollToBottom();
                                                        break;
                                                    }
                                                }
                                            }catch (Exception e){
                                                LogUtil.w("Operator.Chat", "ChatFragment-消息状态变化通知异常:"+e.getMessage());
                                            }
                                        }
                                    });
                        }
                        // Called last, after the message and delivery observers are attached.
                        chatVM.loadHistory();
                    }else{
                        // On a failed init the message is shown and the screen is popped from the
                        // navigation back stack.
                        loadError(rxResult.getMsg());
                        ((NavHostFragment)getParentFragment()).getNavController().popBackStack();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // ChatActivity hosts this fragment directly, so the screen is closed by
                    // finishing it; there is no NavHostFragment parent to pop.
                    loadError(e.getMessage());
                    getActivity().finish();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            loadError(e.getMessage());
            ((NavHostFragment)getParentFragment()).getNavController().popBackStack();
        }

        // Null if an exception was thrown before ChatVM was constructed.
        return chatVM;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onChangeTxtOrVoice(CompoundButton compoundButton, boolean b) {
        LogUtil.d("Operator.App","onChangeTxtOrVoice");
        vo.voiceOrText(b);
    }

    @Override
    public void send() {
        try {
            // The current text is copied before sending. The input is cleared only if sendTxt
            // returns normally, so on an exception the typed text stays and the error is shown.
            chatVM.sendTxt(new String(vo.content.get()));
            vo.content.set("");
        } catch (Exception e) {
            loadError(e.getMessage());
        }
    }

    @Override
    public void more() {
        vo.showMoreChange();
    }

    @Override
    public void takePhoto() {
        loadSuccess("takePhoto");
    }

    @Override
    public void selectPhoto() {
        loadSuccess("selectPhoto");
    }

    @Override
    public void sendPosition() {
        // A false result means no position was available. The user sees an error and nothing is
        // sent.
        boolean result = chatVM.sendPosition();
        if (!result){
            loadError("获取不到当前的位置信息");
        }
    }

    /**
     * Tracks whether releasing the speak button should send the recording. It starts as true and
     * is reset to true after each gesture.
     */
    boolean sendVoice = true;

    PushCallBack sendMsgCallBack = new PushCallBack() {
        @Override
        public void success() {
            loadSuccess("发送消息成功");
        }

        @Override
        public void fail(SolrotraErrorMsg solrotraErrorMsg) {
            loadError("发送消息失败:"+solrotraErrorMsg.getMsg());
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onSpeakButtonTouch(View view, MotionEvent motionEvent) {
        // Pressing starts recording and changes the button text to the release-to-send prompt.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            vo.changeSpeakButtonTxt(getString(R.string.chat_bottom_voice_btn_txt_release_to_send));
            chatVM.startSpeak();
        }else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE){
            // 手指上滑超出一定距离时松开即取消发送
            if (motionEvent.getY() < -500){
                // getY is relative to the button. A finger at -600 (above its top) marks the
                // recording for cancel; moving back to -100 marks it for send again.
                sendVoice = false;
                vo.changeSpeakButtonTxt(getString(R.string.chat_bottom_voice_btn_txt_release_to_cancle));
            }else{
                sendVoice = true;
                vo.changeSpeakButtonTxt(getString(R.string.chat_bottom_voice_btn_txt_release_to_send));
            }
        }else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
            // Only a real release while the recording is still marked for send calls stopSpeak.
            // ACTION_CANCEL, or a release after sliding up, always discards the recording.
            if (sendVoice && motionEvent.getAction() == MotionEvent.ACTION_UP){
                chatVM.stopSpeak();
            }else{
                chatVM.cancleSpeak();
            }
            sendVoice = true;
            vo.changeSpeakButtonTxt(getString(R.string.chat_bottom_voice_btn_txt_longclick_to_record));
        }
        // The event is not consumed, so other touch handling on the view still runs.
        return false;
    }

    private static final long TIME_INTERVAL = 300;
    long timeForTouch = 0;

    /**
     * Stores the conversation id and type under the keys that setVM reads.
     */
    public static ChatFragment newInstance(int conversationId, int conversationType){
        Bundle bundle = new Bundle();
        bundle.putInt("conversationId", conversationId);
        bundle.putInt("conversationType",conversationType);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }
}
