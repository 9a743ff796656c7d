/*
 * Shows a bottom-sheet list of lesson sections with their videos, lets the user pick .vep videos
 * that have no stored download record, then broadcasts the picked URLs and stores one DownloadDto
 * per video. The list field feeds the adapter directly. The selects array holds checked state per
 * video fid. The selectsProgress array holds the percentages reported through running and
 * compelete by the listener proxy. initWidget builds the RecyclerView before filling the data from
 * the dialog arguments, and download reads the selects state that clicks and select-all have
 * written.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.utils.LessonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DownloadDialog extends BaseDialog {
  public static final String EXTRA_VIDEO_RES = "DownloadDialog_EXTRA_VIDEO_RES";
  public static final String EXTRA_LESSON_INFO = "DownloadDialog_EXTRA_LESSON_INFO";

  @BindView(R.id.recycler)
  RecyclerView recyclerView;

  /**
   * Flat list of section and video entities shared by reference with the adapter; every loop here
   * scans it and maps positions back to it.
   */
  private ArrayList<MultiItemEntity> list = new ArrayList<>();
  private DownloadDialogAdapter adapter = new DownloadDialogAdapter(list);
  /**
   * Checked state keyed by video fid; a missing key reads as false, so unseen videos count as
   * unchecked.
   */
  private final SparseBooleanArray selects = new SparseBooleanArray();
  /**
   * Last reported download percent per fid, read by convert to decide whether the progress bar
   * shows.
   */
  private final SparseIntArray selectsProgress = new SparseIntArray();
  private ArrayList<DownloadDto> downloadInfos = new ArrayList<>();
  private ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo> selectVideos = new ArrayList<>();
  private LessonInfoEntity.LessonInfo lessonInfo;

  @Override
  protected Integer setDialogLayout() {
    return com.brarovia.newyunketang.R.layout.dialog_download;
  }

  @Override
  protected void initWidget() {
    initRecycler();
    initData();
  }

  @Override
  protected Integer setDialogThem() {
    return com.brarovia.newyunketang.R.style.slide_bottom_dialog;
  }

  @Override
  protected Integer setDialogHeight() {
    // The sheet takes 60% of the screen height, rounded; a 2000 px screen gives 1200 px.
    return Math.round(ScreenUtils.getScreenHeight() * 0.6f);
  }

  @Override
  protected Integer setDialogWidth() {
    return WindowManager.LayoutParams.MATCH_PARENT;
  }

  @OnClick({R.id.cancel, R.id.download})
  public void onClick(View view) {
    int id = view.getId();
    if (id == com.brarovia.newyunketang.R.id.cancel) {
      dismiss();
    } else if (id == com.brarovia.newyunketang.R.id.download) {
      download();
    }
  }

  @OnCheckedChanged(R.id.checkbox_all)
  public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
    //全选
    for (MultiItemEntity multiItemEntity : list) {
      // Only video rows can be selected; section headers are skipped.
      if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
        final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
        String url = LessonUtil.getRealUrl(videoInfo);
        // With stored records present, the checked state is written once for each record whose
        // path differs from the video URL with its query removed.
        if (downloadInfos.size() > 0) {
          for (DownloadDto downloadInfo : downloadInfos) {
            // Splitting on "?" keeps only the part before the query, so "x/a.vep?t=1" is compared
            // as "x/a.vep".
            if (!downloadInfo.getPath().equals(url.split("\\?")[0])) {//不在下载列表中
              selects.put(videoInfo.getFid(), isChecked);
            }
          }
        } else {
          // Select-all can only check .vep files without a stored download record; others are
          // forced to false.
          if (!url.split("\\?")[0].endsWith(".vep") || DownloadDao.getInstance().loadDownloadInfoByPath(url.split("\\?")[0]) != null) {
            selects.put(videoInfo.getFid(), false);
          } else {
            selects.put(videoInfo.getFid(), isChecked);
          }
        }
      }
    }
    // A full refresh is needed because any number of rows may have changed.
    adapter.notifyDataSetChanged();
  }

  private void download() {
    // Rebuilt on every press so a previous attempt's videos are not inserted again.
    selectVideos.clear();
    // Catches an empty selection early; the selects array can also hold only false entries, which
    // the later list-size check catches.
    if (selects.size() == 0) {
      Toast.makeText(YKTApplication.getInstance(), "请选择要下载的视频", Toast.LENGTH_SHORT).show();
      return;
    }

    ArrayList<String> list = new ArrayList<>();
    for (int i = 0; i < selects.size(); i++) {
      if (selects.valueAt(i)) {
        int key = selects.keyAt(i);
        for (MultiItemEntity multiItemEntity : this.list) {
          if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
            final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
            if (videoInfo.getFid() == key) {
              String url = LessonUtil.getRealUrl(videoInfo);
              // An unresolvable URL aborts the whole batch before anything is broadcast or stored,
              // even if earlier videos already resolved.
              if (TextUtils.isEmpty(url)) {
                Toast.makeText(YKTApplication.getInstance(), "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
              }
              list.add(url);

              try {
                // The copy carries the resolved URL so the entity shown in the list keeps its own
                // URL unchanged.
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) videoInfo.clone();
                video.setUrl(url);
                selectVideos.add(video);
              } catch (CloneNotSupportedException e) {
                e.printStackTrace();
              }
            }
          }
        }
      }
    }

    if (list.size() == 0) {
      Toast.makeText(YKTApplication.getInstance(), "请选择要下载的视频", Toast.LENGTH_SHORT).show();
      return;
    }

    Toast.makeText(YKTApplication.getInstance(), "已开始下载", Toast.LENGTH_LONG).show();
    LogUtils.d("链接=" + list);

    // The URLs go out as a local broadcast, so only receivers registered in this app process get
    // them.
    Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
    intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", list);
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

    //写入数据库
    for (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo selectVideo : selectVideos) {
      // The stored path is the URL without its query, the same key that loadDownloadInfoByPath is
      // queried with elsewhere in this class.
      String path = selectVideo.getUrl().split("\\?")[0];
      // lessonInfo comes from the dialog arguments and must be present here; each record starts as
      // not finished with 0 downloaded bytes and the video's size as total.
      DownloadDto download = new DownloadDto(path, selectVideo.getUrl(), false, lessonInfo.getVideo_title(), selectVideo.getVideo_name(), "", selectVideo.getSize().longValue(), 0L, "");
      DownloadDao.getInstance().insert(download);
    }
  }


  @Override
  public void onStart() {
    super.onStart();
    // Gravity is set in onStart because the dialog window exists by then.
    getDialog().getWindow().setGravity(Gravity.BOTTOM);
  }

  private void initRecycler() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the shared list; this works because the adapter was given the same
        // list object.
        final MultiItemEntity multiItemEntity = list.get(position);
        if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
          LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
          // The query is stripped before the .vep check, so a URL like "a.vep?k=1" still counts as
          // a .vep file.
          String url = LessonUtil.getRealUrl(videoInfo).split("\\?")[0];
          if (TextUtils.isEmpty(url)) {
            Toast.makeText(YKTApplication.getInstance(), "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
          }

          LogUtils.d("下载的链接" + url);
          if (url.endsWith(".vep")) {
            // Toggles the fid's state; a first tap reads the default false and stores true.
            selects.put(videoInfo.getFid(), !selects.get(videoInfo.getFid()));
            adapter.notifyItemChanged(position);
          } else {
            Toast.makeText(YKTApplication.getInstance(), "当前文件不支持下载", Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
  }

  private void initData() {
    // Without arguments the list stays empty and lessonInfo stays null.
    if (getArguments() == null)
      return;

    ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> videos = getArguments().getParcelableArrayList(EXTRA_VIDEO_RES);
    lessonInfo = getArguments().getParcelable(EXTRA_LESSON_INFO);

    list.clear();

    for (LessonCatalogEntity.LessonInfo.LessonCatalogInfo video : videos) {
      ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo> data = video.getData();
      // Children are cleared before being re-added so a repeated initData does not duplicate the
      // section's videos.
      if (video.getSubItems() != null) {
        if (video.getSubItems().size() > 0) {
          video.getSubItems().clear();
        }
      }

      for (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo datum : data) {
        video.addSubItem(datum);
      }
      // Only sections are added directly; their videos become list rows when the adapter expands
      // them.
      list.add(video);
    }

    // The adapter already holds this list, so setNewData mainly triggers a rebind of the rebuilt
    // contents.
    adapter.setNewData(list);

    LogUtils.d("list=" + list.size());
    if (list.size() > 0) {
      // expandAll runs right after, so the first section ends up expanded along with every other
      // one.
      adapter.collapse(0);
    }
    adapter.expandAll();
  }

  /**
   * Renders two row kinds from the shared list: view type 0 as a tappable section header and type
   * 1 as a video row with selection, progress and downloaded state.
   */
  class DownloadDialogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    DownloadDialogAdapter(List<MultiItemEntity> data) {
      super(data);
      addItemType(0, com.brarovia.newyunketang.R.layout.item_catalog_header2);
      addItemType(1, com.brarovia.newyunketang.R.layout.item_catalog_child4);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
      switch (helper.getItemViewType()) {
        case 0: {

          if (!(item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo))
            return;

          final LessonCatalogEntity.LessonInfo.LessonCatalogInfo lessonCatalogInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
          // The listener is reattached on every bind, and getAdapterPosition is read at click time
          // so the current position is used after rows shift.
          helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (lessonCatalogInfo.isExpanded()) {
                collapse(helper.getAdapterPosition());
              } else {
                expand(helper.getAdapterPosition());
              }
            }
          });

          helper.setText(com.brarovia.newyunketang.R.id.header_name, lessonCatalogInfo.getName());
          break;
        }

        case 1: {
          if (!(item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo))
            return;

          final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
          String title = videoInfo.getVideo_name();
          String videoTitle = "";
          if (!TextUtils.isEmpty(title)) {
            // replace removes every occurrence, not only the ending; "a.m3u8" shows as "a".
            if (title.endsWith(".m3u8")) {
              title = title.replace(".m3u8", "");
            }

            if (title.endsWith(".vep")) {
              title = title.replace(".vep", "");
            }

            videoTitle = title;
          }

          helper.setText(com.brarovia.newyunketang.R.id.video_name, videoTitle);

          //选中状态
          helper.itemView.setSelected(selects.get(videoInfo.getFid()));

          int progress = selectsProgress.get(videoInfo.getFid());
          // The bar shows only strictly between 0 and 100; at 0 or at 100 after completion it is
          // hidden.
          if (progress > 0 && progress < 100) {
            helper.setVisible(com.brarovia.newyunketang.R.id.progress, true);
            helper.setProgress(com.brarovia.newyunketang.R.id.progress, selectsProgress.get(videoInfo.getFid()));
          } else {
            helper.setVisible(com.brarovia.newyunketang.R.id.progress, false);
          }

          //已经下载过了
          String url = LessonUtil.getRealUrl(videoInfo);
          DownloadDto downloadInfo = DownloadDao.getInstance().loadDownloadInfoByPath(url.split("\\?")[0]);
          // A stored record means the video was already queued, so its checkbox is hidden and its
          // row disabled.
          if (downloadInfo == null) {
            helper.setVisible(com.brarovia.newyunketang.R.id.checkbox, true);
            helper.itemView.setEnabled(true);
          } else {
            helper.setVisible(com.brarovia.newyunketang.R.id.checkbox, false);
            helper.itemView.setEnabled(false);
          }
          break;
        }
        default:
          break;
      }
    }
  }

  public void running(DownloadTask task) {
    // The task key is a URL that may be percent-encoded; it is decoded before comparison with the
    // list's query-stripped URLs.
    String url = task.getKey();
    // If no row matches, position stays 0 and only the first row is refreshed.
    int position = 0;

    for (int i = 0; i < list.size(); i++) {
      MultiItemEntity multiItemEntity = list.get(i);
      if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
        final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
        String url2 = LessonUtil.getRealUrl(videoInfo).split("\\?")[0];
        try {
          url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        // When several rows share a URL, every match gets the percent but only the last matching
        // position is refreshed.
        if (url2.split("\\?")[0].equals(url.split("\\?")[0])) {//判断当前下载的对象和列表上的视频地址是否一致
          selectsProgress.put(videoInfo.getFid(), task.getPercent());
          position = i;
        }
      }
    }

    adapter.notifyItemChanged(position);
  }

  /**
   * Same matching as running; the final percent stored here is usually 100, which makes convert
   * hide the progress bar.
   */
  public void compelete(DownloadTask task) {
    String url = task.getKey();
    int position = 0;

    for (int i = 0; i < list.size(); i++) {
      MultiItemEntity multiItemEntity = list.get(i);
      if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
        final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
        String url2 = LessonUtil.getRealUrl(videoInfo).split("\\?")[0];
        try {
          url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        // The query is dropped on both sides, so "v.vep?t=1" and "v.vep?t=2" count as the same
        // video.
        if (url2.split("\\?")[0].equals(url.split("\\?")[0])) {//判断当前下载的对象和列表上的视频地址是否一致
          selectsProgress.put(videoInfo.getFid(), task.getPercent());
          position = i;
        }
      }
    }

    adapter.notifyItemChanged(position);
  }
}
