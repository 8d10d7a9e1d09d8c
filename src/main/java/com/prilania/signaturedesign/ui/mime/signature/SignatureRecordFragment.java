/*
 * Shows the saved signatures from DaoManager in a three-column grid and lets the user select and
 * delete them. In normal mode, tapping an item opens a preview dialog. In edit mode, taps change
 * the adapter's selection, and the fragment mirrors the selected count in tvDelete and the
 * check-all state in isCheckAll. onResume reloads the whole list from the database, so signatures
 * made in CustomSignatureActivity appear on return. Deleting needs a confirm dialog, then leaves
 * edit mode, removes the rows and reloads.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.FragmentSignatureRecordBinding;
import com.prilania.signaturedesign.entity.SignatureEntity;
import com.prilania.signaturedesign.greendao.DaoManager;
import com.prilania.signaturedesign.ui.adapter.SignatureRecordAdapter;
import com.prilania.signaturedesign.ui.mime.custom.CustomSignatureActivity;
import com.prilania.signaturedesign.utils.VTBStringUtils;
import com.prilania.signaturedesign.widget.dialog.DeleteDialog;
import com.prilania.signaturedesign.widget.view.GridSpacesItemDecoration;

import java.text.MessageFormat;
import java.util.List;

public class SignatureRecordFragment extends BaseFragment<FragmentSignatureRecordBinding, BasePresenter> {
    private static final String TAG = "SignatureRecordFragment";
    SignatureRecordAdapter adapter;
    /**
     * True only when every item is selected; recomputed on each item tap in edit mode, flipped by
     * the check-all button, and reset to false by changeEditStatus.
     */
    private boolean isCheckAll = false;

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The span count of 3 must match the GridLayoutManager above, or the spacing would be
        // computed for the wrong columns.
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
        // Starts with no data; rows arrive from updateData, which runs in onResume.
        adapter = new SignatureRecordAdapter(requireContext(), null, R.layout.layout_item_signature);
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SignatureEntity>() {
            @Override
            public void onItemClick(View view, int pos, SignatureEntity signatureEntity) {
                if (adapter.isEdit()) {
                    //编辑状态，处理数据的选中与取消
                    int count = adapter.getSelectedData().size();
                    binding.tvDelete.setText(MessageFormat.format("删除({0})", count));
                    isCheckAll = (count == adapter.getItemCount());
                    setCheckButton();
                } else {
                    //正常状态，弹出预览框
                    new SignaturePreviewDialog(mContext, signatureEntity).show();
                }
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_signature_record;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Opening the custom signature editor requires storage read and write permissions,
                // requested behind a confirm prompt; if they are refused, a toast asks for storage
                // permission and nothing opens.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result){
                            skipAct(CustomSignatureActivity.class);
                        }else{
                            ToastUtils.showShort("请授予存储权限");
                        }
                    }
                },Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_title_right:
                changeEditStatus();
                break;
            case R.id.tv_check_all:
                // The flag is flipped first so the icon and the adapter both get the new state;
                // notifyDataSetChanged redraws every row because every selection mark may change.
                isCheckAll = !isCheckAll;
                setCheckButton();
                adapter.checkAll(isCheckAll);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                List<SignatureEntity> list = adapter.getSelectedData();
                // With nothing selected, no dialog opens and the user is told to pick a signature.
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("请选择签名");
                    return;
                }
                // The selection is captured now, and delete runs only when the user confirms in
                // the dialog.
                DeleteDialog deleteDialog = new DeleteDialog(requireContext(), new DeleteDialog.DeleteConfirmListener() {
                    @Override
                    public void onDeleteConfirm() {
                        delete(list);
                    }
                });
                deleteDialog.show();
                break;
        }
    }

    public void changeEditStatus() {
        adapter.changeEditStatus();
        // The bottom edit bar, with check-all and delete, is visible only while the adapter is in
        // edit mode.
        binding.llEdit.setVisibility(adapter.isEdit() ? View.VISIBLE : View.GONE);
        // The adapter's selection is empty in either mode now, so check-all and the count restart.
        isCheckAll = false;
        setCheckButton();
        binding.tvDelete.setText(MessageFormat.format("删除({0})", 0));
    }

    private void setCheckButton() {
        Drawable drawable = getResources().getDrawable(isCheckAll ? R.drawable.item_check : R.drawable.item_uncheck);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
        binding.tvCheckAll.setCompoundDrawables(drawable, null, null, null);//画在左边

    }

    private void delete(List<SignatureEntity> list) {
        // tv_delete is reachable only from edit mode, so this toggle returns the list to normal
        // mode and resets the counter and the check-all icon.
        changeEditStatus();
        deleteData(list);
        // Reloads from the database so the deleted rows leave the grid.
        updateData();
        binding.llEdit.setVisibility(View.GONE);
        ToastUtils.showShort("删除成功");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the signature editor.
        updateData();
    }

    private void deleteData(List<SignatureEntity> entitys) {
        DaoManager.getInstance(requireContext().getApplicationContext()).deleteSignature(entitys);
    }

    private void updateData() {
        // getSignatureList must return a non-null list, because its size is read below.
        List<SignatureEntity> list = DaoManager.getInstance(requireContext().getApplicationContext()).getSignatureList();
        adapter.addAllAndClear(list);
        // The empty hint and the add button show only when there are no signatures; with one or
        // more, both are hidden.
        binding.tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        binding.ivAdd.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

}
