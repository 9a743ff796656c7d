/*
 * ButterKnife binding for MessageDetailDialog. The constructor finds the type, time, title and web
 * views in the inflated source view and stores them in the dialog's package-private fields, and
 * unbind clears them again. findRequiredViewAsType throws if an id is absent from the layout or
 * has the wrong view class, so a layout change breaks the dialog when it is bound rather than
 * later.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class MessageDetailDialog_ViewBinding implements Unbinder {
  private MessageDetailDialog target;

  public MessageDetailDialog_ViewBinding(MessageDetailDialog target, View source) {
    this.target = target;

    target.messageTypeTV = Utils.findRequiredViewAsType(source, R.id.message_type, "field 'messageTypeTV'", TextView.class);
    target.messageTimeTV = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTimeTV'", TextView.class);
    target.messageTitleTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.message_title, "field 'messageTitleTV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageDetailDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTypeTV = null;
    target.messageTimeTV = null;
    target.messageTitleTV = null;
    target.webView = null;
  }
}
