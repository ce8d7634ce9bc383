/*
 * Lists the passwords saved with LitePal and lets the user copy, delete or edit each one through
 * dialogs. The list is reloaded from the database on every onResume, so entries added in
 * AddPwdActivity appear when the user comes back. The adapter's item callback opens a bottom
 * action dialog. Its edit choice opens a second, centered dialog that checks the input before
 * rewriting the record and updating the adapter at the same position.
 */
package com.zt.wifiassistant.ui

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.MyPwd
import com.zt.wifiassistant.util.CopyUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_my_pwd.view.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import org.litepal.extension.findAll
import me.yokeyword.fragmentation.SupportFragment

class MyPwdFragment : SupportFragment() {
    /**
     * Created on first access with no locking, so it must only be touched from the main thread.
     * The callback passes the item and its list position to showBottomDialog, and that position is
     * later used by remove and update.
     */
    private val adapter: MyPwdAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MyPwdAdapter(R.layout.item_my_password, null) { data, position ->
            showBottomDialog(data, position)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_pwd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is non-null here because onCreateView returned the inflated layout.
        this.view!!.rv.layoutManager = LinearLayoutManager(requireContext())

        this.view!!.rv.adapter = adapter

        this.view!!.ivAdd.setOnClickListener {
            // No result is awaited. The new entry appears because onResume reloads the list.
            requireActivity().startActivity<AddPwdActivity>()
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading here, not once in onViewCreated, keeps the list in step with the database
        // after returning from any other screen.
        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        // findAll returns every MyPwd row. An empty table gives an empty list, and the adapter
        // then shows no rows.
        val all = LitePal.findAll<MyPwd>()
        adapter.setNewData(all)
    }


    /**
     * 弹出底部操作对话框
     */
    internal fun showBottomDialog(data: MyPwd, pos: Int) {

        // A new dialog is built on every call and no reference to it is kept, so each button
        // listener dismisses it itself.
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_modify_wifi, null)
        view.findViewById<TextView>(com.qwewewdsdsf.cxvfregf.ddcm.R.id.tvSsid).text = data.ssid
        view.findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            CopyUtil.copyText(requireContext(), data.pwd)
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            // Removes only this row; another saved under the same ssid stays, as in the list.
            data.delete()

            // The database row is deleted first, then the matching item is removed from the
            // adapter using both the object and pos.
            adapter.remove(data, pos)
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            // The edit dialog receives the same data and pos, so its save replaces this same list
            // item.
            showEditWifiDialog(data, pos)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }
        // setContentView must run before view.layoutParams is read. A view inflated with a null
        // parent has no layout params until it is attached.
        dialog.setContentView(view)
        //获得内容视图的布局参数
        val lp = view.layoutParams
        //宽度设为屏幕宽度
        lp.width = resources.displayMetrics.widthPixels

        //将参数设置给内容视图
        view.layoutParams = lp
        //设置Dialog从窗体底部弹出
        dialog.window.setGravity(Gravity.BOTTOM)
        //设置内容框显示动画
        dialog.window.setWindowAnimations(R.style.BottomDialog_Animation)

        dialog.show()

    }


    /**
     * 显示编辑Wifi对话框
     */
    private fun showEditWifiDialog(data: MyPwd, pos: Int) {
        val dialog = Dialog(requireContext(), R.style.wifi_edit_dialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_edit_wifi, null)
        val etSsid = view.findViewById<EditText>(R.id.etSsid)
        val etPwd = view.findViewById<EditText>(R.id.etPwd)
        etSsid.setText(data.ssid)
        etPwd.setText(data.pwd)
        view.findViewById<TextView>(R.id.ok).setOnClickListener {
            // The checks run in order and stop at the first failure, so only one toast shows. For
            // example, a 7-character password passes both emptiness checks and fails the length
            // check.
            if (etSsid.text.isEmpty()) {
                Toast.makeText(requireContext(), "WiFi名称不能为空", Toast.LENGTH_SHORT).show()
            } else if (etPwd.text.isEmpty()) {
                Toast.makeText(requireContext(), "WiFi密码不能为空", Toast.LENGTH_SHORT).show()
            } else if (etPwd.text.toString().length < 8) {
                Toast.makeText(requireContext(), "WiFi密码不能小于8位", Toast.LENGTH_SHORT).show()
            } else {
                // The stored row is removed before the fields are overwritten and saved. The
                // adapter item at pos is then replaced, so the list matches without a reload.
                data.delete()
                data.ssid = etSsid.text.toString()
                data.pwd = etPwd.text.toString()
                // Stamps the edit with the current local time, in 24-hour form.
                data.date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date())
                data.save()
                adapter.update(data, pos)
                dialog.dismiss()
                Toast.makeText(requireContext(), "编辑成功", Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        // Back presses and outside taps do not close this dialog. Only a successful ok or the
        // cancel button dismisses it.
        dialog.setCancelable(false)

        //获得内容视图的布局参数
        val lp = view.layoutParams
        //宽度设为屏幕宽度的3/4
        lp.width = resources.displayMetrics.widthPixels * 3 / 4

        //将参数设置给内容视图
        view.layoutParams = lp
        dialog.show()
    }
}
