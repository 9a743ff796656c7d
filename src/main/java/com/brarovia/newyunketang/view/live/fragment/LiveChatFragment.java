/*
 * Chat panel for a live lesson. It lists incoming messages, lets the user type text with emoji
 * codes, and passes outgoing text to whichever live activity hosts it. initViews reads the chat
 * type from the arguments, attaches the message list, then fills the shared emojis list from two
 * bound resource arrays, and both adapters read that list. Picking an emoji inserts its key at the
 * cursor and redraws the field so each key shows as an image. The host calls showChatMessage to
 * append messages and changeUserMuteState to lock or unlock input, while sending goes to a host
 * chosen by its runtime class.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.EmojiUtils;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.live.activity.ClassLiveActivity;
import com.brarovia.newyunketang.view.live.activity.InteractionActivity;
import com.brarovia.newyunketang.view.live.activity.LargeClassActivity;
import com.brarovia.newyunketang.view.live.activity.SmallClassActivity;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.xtchat.dto.XTMessage;

import java.util.ArrayList;
import java.util.List;

public class LiveChatFragment extends BaseFragment {

    /**
     * Argument key read by initType. Its int value is compared only with CHAT_TYPE_CHAT_ROOM when
     * sending, so any other value is treated as a user chat.
     */
    public static final String EXTRA_CHAT_TYPE = "LiveChatFragment_EXTRA_CHAT_TYPE";
    public static final int CHAT_TYPE_CHAT_ROOM = 0;
    public static final int CHAT_TYPE_CHAT_USER = 1;
    @BindView(R.id.chat_recycler)
    RecyclerView chatRecycler;
    @BindView(R.id.emoji)
    RecyclerView emojiRecycler;
    /**
     * Parallel to paths: paths[i] is the asset for emojiKeys[i]. The fill loops index emojiKeys by
     * paths.length, so emoji_key must have at least as many entries as emoji_path.
     */
    @BindArray(R.array.emoji_key)
    String[] emojiKeys;
    @BindArray(R.array.emoji_path)
    String[] paths;
    @BindView(R.id.chat_msg)
    EditText chatMsgET;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view)
    View decorView;
    @BindView(R.id.send)
    TextView sendTV;

    /**
     * Shared by both adapters and by getFace. It is cleared and refilled in place, never replaced,
     * so the adapters keep reading the same list object.
     */
    private final ArrayList<EmojiDto> emojis = new ArrayList<>();
    /**
     * Message history behind chatMessageAdapter; only showChatMessage appends to it.
     */
    private final ArrayList<XTMessage> emMessages = new ArrayList<>();
    private final ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(emojis, emMessages);
    private final EmojiAdapter emojiAdapter = new EmojiAdapter(emojis);
    private int chatType;
    /**
     * Result of the last sendMessage call, used there to decide whether to clear the input.
     */
    private boolean send;

    public LiveChatFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * The emoji list is filled before its adapter is attached, so the grid has every entry on its
     * first layout.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initType();
        initChatMessageRecycler();
        initEmoji();
        initEmojiRecycler();
    }

    @OnClick({R.id.choose_emoji, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the emoji grid. Opening it also hides the soft keyboard so the two panels do
            // not stack, while closing it leaves the keyboard as it is.
            case R.id.choose_emoji:
                LogUtils.d("点了一下选择emoji：" + emojiRecycler.getVisibility());
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                } else {
                    emojiRecycler.setVisibility(View.VISIBLE);
                    KeyBoardUtil.hideSoftKeyboard(getActivity());
                }
                break;
            case R.id.send:
                LogUtils.d("点了一下发送");
                sendMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Lifting a finger on the message list hides the emoji grid and the keyboard. Only ACTION_UP
     * is consumed; every other action returns false and passes on to the list.
     */
    @OnTouch(R.id.chat_recycler)
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (emojiRecycler.getVisibility() == View.VISIBLE) {
                emojiRecycler.setVisibility(View.GONE);
            }
            KeyBoardUtil.hideSoftKeyboard(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Notifies only the new last position, then scrolls to it. Example: with 4 messages already
     * present, the new one lands at index 4 and the list scrolls to 4.
     */
    public void showChatMessage(XTMessage msg) {
        emMessages.add(msg);
        chatMessageAdapter.notifyItemInserted(emMessages.size() - 1);
        chatRecycler.scrollToPosition(emMessages.size() - 1);
    }

    public int getChatType() {
        return chatType;
    }

    /**
     * With no arguments chatType keeps its field default of 0, which equals CHAT_TYPE_CHAT_ROOM,
     * the same fallback getInt uses when the key is absent.
     */
    private void initType() {
        if (getArguments() == null) {
            return;
        }
        chatType = getArguments().getInt(EXTRA_CHAT_TYPE, CHAT_TYPE_CHAT_ROOM);
        LogUtils.d("获取的type:" + chatType);
    }

    private void initChatMessageRecycler() {
        chatRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRecycler.setAdapter(chatMessageAdapter);
    }

    /**
     * Pairs the two arrays by index. Clearing first keeps a repeated call from duplicating
     * entries.
     */
    private void initEmoji() {
        if (emojis.size() > 0) {
            emojis.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            EmojiDto entity = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(entity);
        }
    }

    /**
     * Repeats the initEmoji fill, then lays the emojis out in 7 columns. Example: 30 emojis make 4
     * full rows of 7 plus a fifth row of 2.
     */
    private void initEmojiRecycler() {

        if (emojis.size() > 0) {
            emojis.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            EmojiDto entity = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(entity);
        }
        emojiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        emojiRecycler.setNestedScrollingEnabled(false);
        emojiRecycler.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inserts the chosen key at the cursor end, then rebuilds the field through
                // getFace so every key in the text becomes an image, not just the new one.
                // Example: text ab with the cursor at 1 and key K becomes aKb. The cursor then
                // moves to the end of the text, not to just after the insert.
                String str = chatMsgET.getText().toString();
                int index = chatMsgET.getSelectionEnd();
                StringBuilder stringBuilder = new StringBuilder(str);
                stringBuilder.insert(index, emojis.get(position).getKey());
                chatMsgET.setText(stringBuilder.toString());
                chatMsgET.setText(getFace(chatMsgET.getText().toString()));
                chatMsgET.setSelection(chatMsgET.getText().toString().length());
            }
        });
    }

    /**
     * Copies the text into a builder and puts an ImageSpan over each occurrence of each emoji key,
     * taking start offsets from EmojiUtils.getIndex and decoding the key's asset image once per
     * span. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at a span's edge stays
     * outside it. Any exception, such as a missing asset, ends both loops and returns the builder
     * with the spans made so far.
     */
    private SpannableStringBuilder getFace(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            spannableStringBuilder.append(text);
            for (int i = 0; i < emojis.size(); i++) {
                EmojiDto entity = emojis.get(i);
                String key = entity.getKey();
                List<Integer> index = EmojiUtils.getIndex(text, key);
                for (int j = 0; j < index.size(); j++) {
                    int position = index.get(j);
                    spannableStringBuilder.setSpan(new ImageSpan(getContext(), BitmapFactory.decodeStream(getContext().getAssets().open(entity.getPath()))), position, position + key.length(), 33);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

    /**
     * Trims the text, then hands it and a room-or-user flag to the host's sendMessage, which
     * returns whether it sent. Hosts are checked in the order LargeClass, Interaction, ClassLive,
     * and any other host must be a SmallClassActivity or the cast throws.
     */
    private void sendMessage() {
        String text = chatMsgET.getText().toString().trim();
        if (getActivity() instanceof LargeClassActivity) {
            send = getLargeClassInstance().sendMessage(text, chatType == CHAT_TYPE_CHAT_ROOM);
        } else if (getActivity() instanceof InteractionActivity) {
            send = getInteractionInstance().sendMessage(text, chatType == CHAT_TYPE_CHAT_ROOM);
        } else if (getActivity() instanceof ClassLiveActivity) {
            send = getClassLiveInstance().sendMessage(text, chatType == CHAT_TYPE_CHAT_ROOM);
        } else {
            send = getSmallClassInstance().sendMessage(text, chatType == CHAT_TYPE_CHAT_ROOM);
        }

        //发送成功 清除文本
        if (send) {
            chatMsgET.getText().clear();
        }
    }

    /**
     * Called by the host to lock or unlock input. Muting disables the field, drops any draft and
     * shows tip as a centred hint. Unmuting restores the default hint and start gravity but does
     * not bring back the dropped text.
     */
    public void changeUserMuteState(boolean isMute, String tip) {
        if (isMute) {
            chatMsgET.setEnabled(false);
            chatMsgET.getEditableText().clear();
            chatMsgET.setHint(tip);
            chatMsgET.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            chatMsgET.setEnabled(true);
            chatMsgET.setHint("快来一起讨论吧~");
            chatMsgET.setGravity(Gravity.START);
        }
    }

    /**
     * These getters cast the host with no check; sendMessage tests the type before calling each of
     * the first three.
     */
    private LargeClassActivity getLargeClassInstance() {
        return (LargeClassActivity) getActivity();
    }

    private InteractionActivity getInteractionInstance() {
        return (InteractionActivity) getActivity();
    }

    private SmallClassActivity getSmallClassInstance() {
        return (SmallClassActivity) getActivity();
    }

    private ClassLiveActivity getClassLiveInstance() {
        return (ClassLiveActivity) getActivity();
    }
}
