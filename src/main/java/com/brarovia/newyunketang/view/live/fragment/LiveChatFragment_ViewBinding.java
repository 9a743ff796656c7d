/*
 * Connects LiveChatFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, routes touch and click events to the fragment's onTouch
 * and onClick, and loads the two emoji string arrays from resources. unbind undoes this and may
 * run only once. The views that carry listeners are also kept here so unbind can detach them.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LiveChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveChatFragment target;

  private View chatRecyclerView;

  private View sendView;

  private View chooseEmojiView;

  /**
   * Utils.findRequiredView throws when an id is missing from source, and the quoted text names the
   * field or method in that error.
   */
  public LiveChatFragment_ViewBinding(final LiveChatFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chat_recycler, "field 'chatRecycler' and method 'onTouch'");
    target.chatRecycler = Utils.castView(view, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    chatRecyclerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    target.chatMsgET = Utils.findRequiredViewAsType(source, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    target.decorView = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view, "field 'decorView'");
    view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onClick. The send
    // button and the emoji button therefore both reach the same switch in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_emoji, "method 'onClick'");
    chooseEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The arrays are resources rather than views, so they are read through the source view's
    // Context instead of by id lookup.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. Removing the listeners
   * stops the kept views from calling back into the fragment.
   */
  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecycler = null;
    target.emojiRecycler = null;
    target.chatMsgET = null;
    target.decorView = null;
    target.sendTV = null;

    chatRecyclerView.setOnTouchListener(null);
    chatRecyclerView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    chooseEmojiView.setOnClickListener(null);
    chooseEmojiView = null;

    super.unbind();
  }
}
