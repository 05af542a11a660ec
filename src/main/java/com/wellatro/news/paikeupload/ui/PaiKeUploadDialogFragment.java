/*
 * Shows a bottom sheet of upload actions (take photo, pick image, pick or record video, mixed
 * pick, cancel) and hands each choice back to the host activity. The host must be set with
 * setHipuBaseActivity; onViewCreated then wires every action view to onClick and calls updateView,
 * which picks visible rows from the flags the host reports through IPaikeUploadUI. A click asks
 * the host to request either the camera set or the storage-read set of permissions, tagged with
 * one of the request codes, and then dismisses the sheet.
 */
package com.wellatro.news.paikeupload.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadUI;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class PaiKeUploadDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * One code per action in onClick, sent with the permission request so the host can tell which
     * action was chosen; the values must stay distinct.
     */
    public static final int REQUEST_SELECT_IMAGE = 1;
    public static final int REQUEST_TAKE_IMAGE = 2;
    public static final int REQUEST_SELECT_VIDEO = 3;
    public static final int REQUEST_TAKE_VIDEO = 4;
    public static final int REQUEST_SELECT_IMAGE_AND_VIDEO = 5;

    /**
     * Stays null until setHipuBaseActivity is called; while null, onClick returns at once, so
     * every button, cancel included, does nothing and the sheet stays open.
     */
    private HipuBaseAppCompatActivity activity;
    /**
     * These four views are looked up in onViewCreated and are null before it, which updateView
     * checks for.
     */
    public TextView selectImage;
    public TextView selectVideo;
    public TextView takeVideo;
    public TextView mixImageAndVideo;//图片和视频混选

    public static PaiKeUploadDialogFragment newInstance() {
        return new PaiKeUploadDialogFragment();
    }

    public void setHipuBaseActivity(HipuBaseAppCompatActivity activity){
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.paike_upload_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each id here must exist in the layout, since setClickListener dereferences the
        // findViewById result directly.
        setClickListener(view, R.id.take_image);
        setClickListener(view, R.id.take_video);
        setClickListener(view, R.id.upload_full_video);
        setClickListener(view, R.id.save_video);
        setClickListener(view, R.id.cancel);
        setClickListener(view, R.id.upload_full_mixed);

        // The fields map to ids by position, not by name: selectImage is upload_full_video,
        // takeVideo is save_video and selectVideo is take_video, matching the cases onClick uses
        // for those ids.
        selectImage = view.findViewById(R.id.upload_full_video);
        takeVideo = view.findViewById(R.id.save_video);
        selectVideo = view.findViewById(R.id.take_video);
        mixImageAndVideo = view.findViewById(R.id.upload_full_mixed);

        mixImageAndVideo.setVisibility(View.GONE);
        updateView();
    }



    /**
     * Mixed picking shows only when both host flags are true, and then the separate image and
     * video pickers are hidden while takeVideo keeps its earlier state. Example: flags true and
     * false give mixed hidden with image, record and video rows shown; a host that is not an
     * IPaikeUploadUI gives false for both, leaving only the image row.
     */
    public void updateView(){
        // Guards calls made before onViewCreated; selectImage and mixImageAndVideo are assigned in
        // the same step, so checking these two suffices.
        if(takeVideo == null || selectVideo == null){
            return;
        }
        boolean needShowUploadVideo = false;
        boolean isMixShow = false;
        if(activity instanceof IPaikeUploadUI){
            needShowUploadVideo = ((IPaikeUploadUI)activity).needShowUploadVideo();
            isMixShow = ((IPaikeUploadUI)activity).showMixedImageAndVideo();
        }

        if(needShowUploadVideo && isMixShow){
            mixImageAndVideo.setVisibility(View.VISIBLE);
            selectImage.setVisibility(View.GONE);
            selectVideo.setVisibility(View.GONE);
        } else {
            mixImageAndVideo.setVisibility(View.GONE);
            selectImage.setVisibility(View.VISIBLE);
            if(needShowUploadVideo){
                takeVideo.setVisibility(View.VISIBLE);
                selectVideo.setVisibility(View.VISIBLE);
            } else {
                takeVideo.setVisibility(View.GONE);
                selectVideo.setVisibility(View.GONE);
            }
        }
    }

    private void setClickListener(View view, @IdRes int id) {
        view.findViewById(id).setOnClickListener(this);
    }


    /**
     * 完整权限
     */
    public String[] getCameraPermission() {
        List<String> result = new ArrayList<>();
        result.add(Manifest.permission.CAMERA);
        result.add(Manifest.permission.INTERNET);
        result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result.toArray(new String[result.size()]);
    }

    /**
     * 完整读取权限
     */
    public String[] getReadPermission() {
        List<String> result = new ArrayList<>();
        result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        result.add(Manifest.permission.INTERNET);
        result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result.toArray(new String[result.size()]);
    }

    @Override
    public void onClick(View v) {
        if(activity == null){
            return;
        }
        // Every action except cancel sends its request code with its tip and permission set, then
        // dismisses whatever the host does with the request.
        switch (v.getId()) {
            case R.id.take_image:
                activity.requestPermissionWithSimpleTipV3(getActivity(),
                        REQUEST_TAKE_IMAGE, "存储权限弹窗说明", activity.getVideoNecessaryPermissionTip(), getCameraPermission());
                dismiss();
                break;
            case R.id.take_video:
                activity.requestPermissionWithSimpleTipV3(getActivity(),
                        REQUEST_SELECT_VIDEO, "存储权限弹窗说明", activity.getPicNecessaryPermissionTip(), getReadPermission());
                dismiss();
                break;
            case R.id.upload_full_video:
                activity.requestPermissionWithSimpleTipV3(getActivity(),
                        REQUEST_SELECT_IMAGE, "存储权限弹窗说明", activity.getPicNecessaryPermissionTip(), getReadPermission());
                dismiss();
                break;
            case R.id.save_video:
                activity.requestPermissionWithSimpleTipV3(getActivity(),
                        REQUEST_TAKE_VIDEO, "存储权限弹窗说明", activity.getVideoNecessaryPermissionTip(), getCameraPermission());
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.upload_full_mixed:
                activity.requestPermissionWithSimpleTipV3(getActivity(),
                        REQUEST_SELECT_IMAGE_AND_VIDEO, "存储权限弹窗说明", activity.getPicNecessaryPermissionTip(), getReadPermission());
                dismiss();
                break;
        }
    }
}
