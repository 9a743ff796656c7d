/*
 * Runs a live class's whiteboard inside a fragment, driven by EventBus events. WhiteBroadInfoEvent
 * supplies the room uid and token and joins the room. PPTInfoEvent converts a slide file into
 * whiteboard scenes using that token. PptPageInfoEvent and the prev/next buttons show page preview
 * images in an ImageView instead of the board. DragView paint actions become member states sent to
 * the joined room, and a layout listener rescales the zoom when the view size changes. room, path,
 * totalPage, pptPage and curZoomScale are shared between these handlers, and every room-dependent
 * action needs the join promise to have set room first.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.live.dto.PPTInfoEvent;
import com.brarovia.newyunketang.view.live.dto.PaintStateEvent;
import com.brarovia.newyunketang.view.live.dto.PptPageInfoEvent;
import com.brarovia.newyunketang.view.live.dto.WhiteBroadInfoEvent;
import com.brarovia.newyunketang.widget.DragView;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Converter;
import com.herewhite.sdk.ConverterCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.ConversionInfo;
import com.herewhite.sdk.domain.ConvertException;
import com.herewhite.sdk.domain.ConvertedFiles;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlatformFragment extends BaseFragment {
    private final String TAG = "PlatformFragment";

    @BindView(R.id.white_broadView)
    WhiteboardView whiteBroadView;
    @BindView(R.id.dragView)
    DragView dragView;
    @BindView(R.id.std_ppt)
    ImageView stdPpt;
    @BindView(R.id.ibt_ppt_prev)
    ImageButton ibtPptPrev;
    @BindView(R.id.ibt_ppt_next)
    ImageButton ibtPptNext;
    @BindView(R.id.tv_ppt_count)
    TextView tvPptCount;
    @BindView(R.id.container)
    ConstraintLayout container;

    private WhiteSdk whiteSdk;
    /**
     * Stays null until the join promise resolves. The paint listeners, the slide conversion and
     * the page buttons check it before use.
     */
    private Room room;
    /**
     * Set by PPTInfoEvent. Preview image paths are this value with the page number appended
     * directly, with no separator.
     */
    private String path;
    /**
     * Set by WhiteBroadInfoEvent and also used to create the slide Converter, so it must arrive
     * before PPTInfoEvent.
     */
    private String roomToken;
    private String roomUid;
    private int currentPage;
    private int totalPage;

    /**
     * 0 means no zoom is known yet, which skips the resize rescaling until onRoomStateChanged
     * reports a scale.
     */
    private double curZoomScale = 0D;
    /**
     * Added to every zoom computed after a resize.
     */
    private double curZoomScaleOffset = 0.04;
    /**
     * Runs the delayed zoom re-apply; onDestroy clears any pending posts.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_platform;
    }

    /**
     * The last measured size of the fragment's root view. It is 0 until the first layout pass,
     * which makes that pass only record the size.
     */
    private int bvWidth = 0;
    private int bvHeight = 0;

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        // Binds the whiteboard SDK to the bound whiteboard view.
        whiteSdk = new WhiteSdk(whiteBroadView, this.getContext(), new WhiteSdkConfiguration("YOUR_WHITE_SDK_APP_IDENTIFIER", true));
        // Each paint listener sends a new MemberState to the room once the room has been
        // joined.
        dragView.setPaintClearListener(() -> {
            //画笔清空
            if (room == null) return;
            // Clearing the paint is sent as a switch to the eraser tool.
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("eraser");
            room.setMemberState(memberState);
            LogUtils.d(TAG + ":PaintClearListener");
        });
        dragView.setPaintColorListener(color -> {
            //画笔颜色
            if (room == null) return;
            MemberState memberState = new MemberState();
            // The pencil is selected along with the color, so the next stroke uses it. The size
            // listener below does the same with the width.
            memberState.setCurrentApplianceName("pencil");
            memberState.setStrokeColor(color);
            room.setMemberState(memberState);
            LogUtils.d(TAG + ":PaintColorListener");
        });
        dragView.setPaintSizeListener(size -> {
            //画笔大小
            if (room == null) return;
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("pencil");
            memberState.setStrokeWidth(size);
            room.setMemberState(memberState);
            LogUtils.d(TAG + ":PaintSizeListener");
        });
        dragView.setHeight(container.getHeight());
        dragView.setWidth(container.getWidth());
        // The listener is attached to the whiteboard view but measures the fragment's root view.
        whiteBroadView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newWidth = view.getWidth();
                int newHeight = view.getHeight();
                // Rescales only when both the old and new sizes are known and one of them changed.
                // The first pass just stores the size.
                if (newWidth != 0 && newHeight != 0 && bvWidth != 0 && bvHeight != 0 && (bvWidth != newWidth || bvHeight != newHeight)) {
                    if (room != null) {
                        room.refreshViewSize();
                        if (curZoomScale > 0) {
                            // Example: 1000x500 becomes 800x500 at scale 1.0, giving scaleX 0.8
                            // and scaleY 1.0. The smaller value, 0.8, is kept so the content fits
                            // both axes, then the offset makes it 0.84.
                            double scaleX = (double) newWidth / bvWidth * curZoomScale;
                            double scaleY = (double) newHeight / bvHeight * curZoomScale;
                            double zoomscale = scaleX > scaleY ? scaleY : scaleX;
                            zoomscale += curZoomScaleOffset;
                            // The result is stored so the next resize builds on it, offset
                            // included.
                            curZoomScale = zoomscale;
                            room.zoomChange(zoomscale);
                            LogUtils.d(TAG + ":Layout size change:" + zoomscale);
                        }
                    }
                }
                // The size is recorded on every pass, including the first one and zero sizes.
                bvWidth = newWidth;
                bvHeight = newHeight;

            }
        });
    }

    @Override
    protected void initInjector() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPPtInfo(PPTInfoEvent pptInfoEvent) {
        LogUtils.d(TAG + ":接收ppt信息");
        currentPage = pptInfoEvent.getCurrentPage();
        totalPage = pptInfoEvent.getTotalPage();
        // The page buttons step from the page the event reports.
        pptPage = currentPage;
        // A new slide file is shown on the live board, not on the preview image.
        stdPpt.setVisibility(View.GONE);
        whiteBroadView.setVisibility(View.VISIBLE);
        path = pptInfoEvent.getPath();
        tvPptCount.setText(String.format("%s/%s", currentPage, totalPage));
        // Uses the roomToken from an earlier WhiteBroadInfoEvent.
        Converter converter = new Converter(roomToken);
        converter.startConvertTask(path, Converter.ConvertType.Dynamic, new ConverterCallbacks() {
            @Override
            public void onFailure(ConvertException e) {
                LogUtils.d(TAG + ":startConvertTask,onFailure:" + e.toString());
            }

            @Override
            public void onFinish(ConvertedFiles convertedFiles, ConversionInfo initialConvertRoomInfo) {
                LogUtils.d(TAG + ":startConvertTask,onFinish:" + initialConvertRoomInfo.toString());
                // Converted scenes are put under "dynamic" only if the room is already joined;
                // otherwise they are dropped.
                if (convertedFiles.getScenes() != null && room != null) {
                    room.putScenes("dynamic", convertedFiles.getScenes(), 0);
                    // Moves the board to the first converted scene.
                    room.setScenePath("dynamic/1");
                }
            }

            @Override
            public void onProgress(Double aDouble, ConversionInfo convertInfo) {
                LogUtils.d(TAG + ":startConvertTask,onProgress:" + convertInfo.toString());
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPaintState(PaintStateEvent paintStateEvent) {
        LogUtils.d(TAG + ":startConvertTask,setPaintState:" + paintStateEvent.toString());
        paintStateEvent.isOpenPaint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWhiteBroadInfo(WhiteBroadInfoEvent whiteBroadInfoMsg) {
        // The uid and token are stored in fields because the Converter also needs the token later.
        roomUid = whiteBroadInfoMsg.getRoomUid();
        roomToken = whiteBroadInfoMsg.getRoomToken();
        LogUtils.d(TAG + ":接收白板信息");
        final RoomParams roomParams = new RoomParams(roomUid, roomToken);
        whiteSdk.joinRoom(roomParams, new AbstractRoomCallbacks() {
            @Override
            public void onPhaseChanged(RoomPhase phase) {
                super.onPhaseChanged(phase);
                LogUtils.d(TAG + ":接收白板信息:onPhaseChanged:" + phase);
            }

            @Override
            public void onRoomStateChanged(RoomState modifyState) {
                super.onRoomStateChanged(modifyState);
                LogUtils.d(TAG + ":接收白板信息:onRoomStateChanged:" + modifyState.toString());
                // Each room state that carries a zoom scale updates curZoomScale, which the resize
                // logic then scales from.
                Double zoomScale = modifyState.getZoomScale();
                if (zoomScale != null) {
                    curZoomScale = zoomScale;
                    // The zoom is applied again after 100 ms through mHandler, so onDestroy can
                    // cancel it.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            room.zoomChange(curZoomScale);
                        }
                    }, 100);
                }
            }


        }, new Promise<Room>() {
            @Override
            public void then(Room room) {
                // Storing the joined room enables the paint listeners, slide conversion and page
                // handling.
                PlatformFragment.this.room = room;
                // Requests read-only mode for this client. The outcome is only logged.
                room.setWritable(false, new Promise<Boolean>() {
                    @Override
                    public void then(Boolean aBoolean) {
                        LogUtils.d(TAG + ":接收白板信息:then:" + aBoolean);
                    }

                    @Override
                    public void catchEx(SDKError t) {
                        LogUtils.d(TAG + ":接收白板信息:catchEx:" + t.toString());
                    }
                });
            }

            @Override
            public void catchEx(SDKError t) {
                LogUtils.d(TAG + ":接收白板信息:catchEx2:" + t.toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPptPageEvent(PptPageInfoEvent pptPageInfoEvent) {
        int pptPage1 = pptPageInfoEvent.getPptPage();

        LogUtils.d(TAG + ":getPptPageEvent:");
        // Loads the preview image for the given page into the ImageView. The visibility of the
        // board and the image is not changed here.
        room.getScenePreviewImage(path + pptPage1, new Promise<Bitmap>() {
            @Override
            public void then(Bitmap bitmap) {
                stdPpt.setImageBitmap(bitmap);
                LogUtils.d(TAG + ":getPptPageEvent:then");
            }

            @Override
            public void catchEx(SDKError t) {
                LogUtils.d(TAG + ":getPptPageEvent:catchEx");
            }
        });
        // The counter is updated at once, before the image arrives.
        tvPptCount.setText(String.format("%s/%s", pptPage1, totalPage));
    }

    int pptPage = 0;

    @OnClick({R.id.ibt_ppt_next, R.id.ibt_ppt_prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_ppt_prev:
                // Pages count from 1, so going back stops at page 1. Going back hides the board
                // and shows the preview image.
                if (pptPage > 1 && room != null) {
                    whiteBroadView.setVisibility(View.GONE);
                    stdPpt.setVisibility(View.VISIBLE);
                    pptPage--;
                    room.getScenePreviewImage(path + pptPage, new Promise<Bitmap>() {
                        @Override
                        public void then(Bitmap bitmap) {
                            stdPpt.setImageBitmap(bitmap);
                        }

                        @Override
                        public void catchEx(SDKError t) {

                        }
                    });
                    // Tells EventBus subscribers the new page. getPptPageEvent in this class
                    // handles this event type.
                    EventBus.getDefault().post(new PptPageInfoEvent(pptPage));
                    tvPptCount.setText(String.format("%s/%s", pptPage, totalPage));
                }


                break;
            case R.id.ibt_ppt_next:
                // Example: with totalPage 5 and pptPage 5, 6 <= 5 fails and nothing happens.
                if (pptPage + 1 <= totalPage && room != null) {
                    whiteBroadView.setVisibility(View.GONE);
                    stdPpt.setVisibility(View.VISIBLE);
                    pptPage++;
                    room.getScenePreviewImage(path + pptPage, new Promise<Bitmap>() {
                        @Override
                        public void then(Bitmap bitmap) {
                            stdPpt.setImageBitmap(bitmap);
                        }

                        @Override
                        public void catchEx(SDKError t) {

                        }
                    });
                    EventBus.getDefault().post(new PptPageInfoEvent(pptPage));
                    tvPptCount.setText(String.format("%s/%s", pptPage, totalPage));
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending callback, including the delayed zoom.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (whiteBroadView != null) {
            // The view is destroyed once and then set to null, so a later call skips this block.
            whiteBroadView.removeAllViews();
            whiteBroadView.destroy();
            whiteBroadView = null;
            LogUtils.d(TAG + ":onDestroy:whiteBroadView");
        }
    }
}
