/*
 * Shows downloaded and downloading lessons as a grouped, expandable list, and lets the user
 * select, delete, pause and resume them. loadData reads every DownloadDto from DownloadDao, groups
 * them under VirtualLessonDto headers in list, and rebuilds itemExtraMessage. That map is keyed by
 * path, holds selection state and live task status, and is handed to the adapter after each
 * change. Aria task callbacks reach setDownloadType and update the same map, while manage mode,
 * item clicks and the select-all box toggle its selection flags. Deleting goes through a
 * confirmation dialog, removes the selected records and any completed files, then reloads
 * everything.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.manage.adapter.DownloadManagerAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.VirtualLessonDto;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DownloadManagerActivity extends BaseActivity {
    @BindView(R.id.free_space)
    TextView freeSpaceTV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.manage)
    CheckBox manageCB;
    @BindView(R.id.download_control_top)
    View downloadControlTop;
    @BindView(R.id.download_control_bottom)
    View downloadControlBottom;
    @BindView(R.id.cancel_select_all)
    CheckBox cancelSelectAllCB;
    @BindView(R.id.start_all)
    CheckBox startAllCB;
    /**
     * Backing list shared with the adapter, holding VirtualLessonDto headers followed by their
     * DownloadDto children. Being final, it is cleared and refilled in place and never replaced,
     * so the adapter always sees the current contents.
     */
    private final ArrayList<MultiItemEntity> list = new ArrayList<>();
    private final DownloadManagerAdapter adapter = new DownloadManagerAdapter(list);
    /**
     * Keyed by DownloadDto path or by a decoded task key, this holds the selection flag and
     * download status for each item. The adapter receives the whole map after every change.
     */
    private HashMap<String, CustomDownloadInfo> itemExtraMessage = new HashMap<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.actvity_download_manager;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        loadData();
        selectIcon();
        initRecyclerView();
        initFreeSpace();
    }

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.delete, R.id.download_control_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;
            case R.id.delete:
                // Delete is offered only if at least one entry is selected; otherwise a toast asks
                // the user to choose files.
                boolean isDelete = false;
                for (Map.Entry<String, CustomDownloadInfo> entry : itemExtraMessage.entrySet()) {
                    if (entry.getValue().isSelect()) {
                        isDelete = true;
                    }
                }
                if (isDelete) showDeleteDialog();
                else
                    Toast.makeText(getApplicationContext(), "请选择要删除的文件", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @OnCheckedChanged({R.id.manage, R.id.cancel_select_all, R.id.start_all})
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.manage:
                manage(checked);
                break;
            case R.id.cancel_select_all:
                // Select-all applies to every entry in the map, including entries created only by
                // task callbacks. The map is then pushed to the adapter so the rows redraw.
                for (Map.Entry<String, CustomDownloadInfo> entry : itemExtraMessage.entrySet()) {
                    entry.getValue().setSelect(checked);
                }
                cancelSelectAllCB.setText(checked ? "取消全选" : "全选");
                adapter.setItemExtraMessage(itemExtraMessage);
                break;
            case R.id.start_all:
                if (checked) {
                    // setCompoundDrawables uses the drawable's bounds as given, so they are set to
                    // its minimum size first. Checked means the tasks are now running, so the
                    // button switches to offering pause-all.
                    Drawable drawable = getDrawable(R.mipmap.ic_stop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    startAllCB.setCompoundDrawables(drawable, null, null, null);
                    startAllCB.setText("全部暂停");
                    Aria.download(this).resumeAllTask();
                    Toast.makeText(getApplicationContext(), "下载已开始", Toast.LENGTH_SHORT).show();
                } else {
                    // Unchecked stops every Aria task and turns the button back into a start-all
                    // control.
                    Drawable drawable = getDrawable(R.mipmap.ic_start);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    startAllCB.setCompoundDrawables(drawable, null, null, null);
                    startAllCB.setText("全部开始");
                    Aria.download(this).stopAllTask();
                    Toast.makeText(getApplicationContext(), "下载已暂停", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * These are the task callbacks from the listener proxy; each one maps a single scheduler event
     * to a status code for setDownloadType.
     */
    public void running(DownloadTask task) {
        setDownloadType(1, task);
    }

    public void taskStop(DownloadTask task) {
        setDownloadType(2, task);
    }

    public void taskWait(DownloadTask task) {
        setDownloadType(0, task);
    }

    public void taskComplete(DownloadTask task) {
        setDownloadType(3, task);
    }

    // type: 0 waiting, 1 running, 2 stopped, 3 complete
    private void setDownloadType(int type, DownloadTask task) {
        CustomDownloadInfo info;
        // The map key is the task key with any query string removed, then URL-decoded. For
        // example, "x/a%20b.mp4?t=1" becomes "x/a b.mp4". If the charset is unsupported, the
        // undecoded part is kept.
        String path = task.getKey().split("\\?")[0];
        try {
            path = URLDecoder.decode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An existing entry keeps its selection flag. A key not yet in the map gets a new
        // unselected entry, so status can arrive for items that loadData never listed.
        if (itemExtraMessage.containsKey(path)) {
            info = itemExtraMessage.get(path);
            itemExtraMessage.put(path, info);
        } else {
            info = new CustomDownloadInfo();
            info.setSelect(false);
        }
        info.setDownloadTask(task);
        info.setDownloadType(type);
        itemExtraMessage.put(path, info);
        adapter.setItemExtraMessage(itemExtraMessage);
    }

    private void showDeleteDialog() {
        // The dialog reads its title and message from these argument keys. The listener is set
        // after show, and only clickOk does anything.
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "删除所选内容");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "确定删除所选视频吗？");
        multiChoiceDialog.setArguments(bundle);
        multiChoiceDialog.show(getSupportFragmentManager(), "deleteDialog");
        multiChoiceDialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                // Each selected path is looked up in the DAO, and paths with no stored record are
                // skipped. loadData then rebuilds list and the map, which also clears every
                // selection.
                for (Map.Entry<String, CustomDownloadInfo> entry : itemExtraMessage.entrySet()) {
                    if (entry.getValue().isSelect()) {
                        DownloadDto dto = DownloadDao.getInstance().loadDownloadInfoByPath(entry.getKey());
                        if (dto != null) deleteFile(dto);
                    }
                }
                loadData();
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    @Deprecated
    private void deleteFile(DownloadDto dto) {
        // Records with no download path are left untouched: neither the file nor the record is
        // deleted.
        if (TextUtils.isEmpty(dto.getDownloadPath())) {
            return;
        }
        // Only completed downloads have a local file removed; its path is the download directory
        // string joined directly with the local name. The DAO record is deleted whether or not the
        // file deletion succeeded.
        if (dto.getCompete()) {
            String filePath = Constants.getDownloadDir() + dto.getLocalName();
            File file = new File(filePath);
            boolean isDelete = file.delete();
            LogUtils.d("isDelete=" + isDelete + "  filePath=" + filePath);
        }
        DownloadDao.getInstance().delete(dto);
    }

    private void selectIcon() {

    }

    /**
     * Manage mode swaps the top control bar for the bottom delete bar and passes the flag to the
     * adapter through setShow. Item clicks toggle selection only while manageCB is checked.
     */
    private void manage(boolean isChecked) {
        if (isChecked) {
            manageCB.setText("完成");
            downloadControlTop.setVisibility(View.GONE);
            downloadControlBottom.setVisibility(View.VISIBLE);
        } else {
            manageCB.setText("管理");
            downloadControlTop.setVisibility(View.VISIBLE);
            downloadControlBottom.setVisibility(View.GONE);
        }
        adapter.setShow(isChecked);
    }

    private void initFreeSpace() {
        // Reads the free bytes on the primary external storage and formats them with Android's
        // Formatter into a readable size string.
        long l = Environment.getExternalStorageDirectory().getFreeSpace();
        String formatFileSize = Formatter.formatFileSize(this, l);
        freeSpaceTV.setText(formatFileSize);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view in place of rows whenever list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_order, null, false);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Header rows are VirtualLessonDto, so the instanceof check limits toggling to
                // download rows, and only in manage mode. A path missing from the map starts as
                // selected, because the click itself selects it. An existing entry flips: false
                // becomes true, and a second click returns it to false.
                if (manageCB.isChecked() && list.get(position) instanceof DownloadDto) {
                    DownloadDto dto = (DownloadDto) list.get(position);
                    if (!itemExtraMessage.containsKey(dto.getPath())) {
                        CustomDownloadInfo info = new CustomDownloadInfo();
                        info.setSelect(true);
                        itemExtraMessage.put(dto.getPath(), info);
                    } else {
                        CustomDownloadInfo info = itemExtraMessage.get(dto.getPath());
                        info.setSelect(!info.isSelect());
                        itemExtraMessage.put(dto.getPath(), info);
                    }
                    LogUtils.d("选择列表=" + String.valueOf(itemExtraMessage));
                    adapter.setItemExtraMessage(itemExtraMessage);
                }

            }
        });
    }

    private void loadData() {
        // Both collections are cleared first, so any selection or task status held before the
        // reload is lost.
        list.clear();
        itemExtraMessage.clear();
        // This local list shadows the field; below it, this.list refers to the adapter's list.
        List<DownloadDto> list = DownloadDao.getInstance().findAll();
        if (list == null) return;
        // Sorting uses DownloadDto's own ordering, and the grouping below merges only adjacent
        // items, so headers follow that order. Lesson names A, A, B, A in sorted order yield three
        // headers: A with 2 items, B with 1 and A with 1.
        Collections.sort(list);
        for (DownloadDto dto : list) {
            CustomDownloadInfo info = new CustomDownloadInfo();
            info.setSelect(false);
            itemExtraMessage.put(dto.getPath(), info);
        }
        adapter.setItemExtraMessage(itemExtraMessage);
        // group consecutive downloads of the same lesson under one header
        String lessonNameTemp = "";
        VirtualLessonDto virtualLessonDto = null;
        for (DownloadDto bean : list) {
            String lessonName = bean.getLessonName();
            // A new header starts whenever the lesson name differs from the previous item's;
            // otherwise the item joins the current header.
            if (!lessonNameTemp.equals(lessonName)) {
                virtualLessonDto = new VirtualLessonDto();
                virtualLessonDto.setName(lessonName);
                virtualLessonDto.addSubItem(bean);
                this.list.add(virtualLessonDto);
                lessonNameTemp = lessonName;
            } else {
                virtualLessonDto.addSubItem(bean);
            }
        }
        adapter.notifyDataSetChanged();
        // Headers are expanded only when at least one exists, so all download rows show at once.
        if (this.list.size() > 0) {
            adapter.expandAll();
        }
    }
}
