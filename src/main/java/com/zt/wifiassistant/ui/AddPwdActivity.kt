/*
 * Lets the user record WiFi passwords in the LitePal MyPwd table. On start it lists the configured
 * networks that have no saved row yet, and AddPwdAdapter handles each of those rows. A button
 * opens a dialog for typing both the name and the password by hand. Both paths run on the main
 * thread and write straight to the database.
 */
package com.zt.wifiassistant.ui

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.MyPwd
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.ui.common.BaseActivity
import com.zt.wifiassistant.util.WiFiAdmin

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import org.litepal.LitePal

/**
 * 添加密码页面
 */
class AddPwdActivity : BaseActivity(), Injectable {

    @Inject
    lateinit var wifiAdmin: WiFiAdmin

    /**
     * The adapter is built on first access with no initial data; NONE skips locking because only
     * the UI thread touches it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { AddPwdAdapter(R.layout.item_add_password, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_pwd)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        adapter.addData(getData())

        findViewById<Button>(R.id.btnAdd).setOnClickListener { showEditWifiDialog() }
    }

    /**
     * 获取已配置但尚未保存密码的wifi
     */
    private fun getData(): List<MyPwd> {
        val configWifiList = wifiAdmin.getConfigWifiList()
        val list = ArrayList<MyPwd>()
        // Every saved row is loaded once so the loop below can compare in memory; a null
        // configured list leaves the result empty.
        val savedList = LitePal.findAll(MyPwd::class.java)
        configWifiList?.forEach {
            val ssid = WiFiAdmin.removeQuote(it.SSID)
            // An SSID is offered only if no stored row has the same unquoted name; duplicates
            // within the configured list are not merged.
            if (!savedList.any { a -> a.ssid == ssid })
                list.add(MyPwd(ssid, "", ""))
        }
        return list
    }

    private fun showEditWifiDialog() {
        val dialog = Dialog(this, R.style.wifi_edit_dialog)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_edit_wifi, null)

        inflate.findViewById<TextView>(R.id.title).text = "手动添加WiFi"

        val etSsid = inflate.findViewById<EditText>(R.id.etSsid)
        val etPwd = inflate.findViewById<EditText>(R.id.etPwd)

        inflate.findViewById<TextView>(R.id.ok).setOnClickListener {
            // Checks run in order and stop at the first failure, so an empty name is reported even
            // when the password is also too short; a seven-character password is rejected and an
            // eight-character one is accepted.
            if (etSsid.text.isEmpty()) {
                Toast.makeText(this, "WiFi名称不能为空", Toast.LENGTH_SHORT).show()
            } else if (etPwd.text.isEmpty()) {
                Toast.makeText(this, "WiFi密码不能为空", Toast.LENGTH_SHORT).show()
            } else if (etPwd.text.toString().length < 8) {
                Toast.makeText(this, "WiFi密码不能小于8位", Toast.LENGTH_SHORT).show()
            } else {
                val ssid = etSsid.text.toString()
                val pwd = etPwd.text.toString()
                val d = Date()
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                val format = sdf.format(d)
                MyPwd(ssid, pwd, format).save()
                dialog.dismiss()
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show()
            }
        }

        inflate.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }

        // Content must be set before layoutParams is read, because a view inflated with a null
        // parent has none until the dialog attaches it.
        dialog.setContentView(inflate)
        dialog.setCancelable(false)
        val layoutParams = inflate.layoutParams
        // Width is three quarters of the screen, so 1080 pixels gives 810.
        layoutParams.width = resources.displayMetrics.widthPixels * 3 / 4
        inflate.layoutParams = layoutParams
        dialog.show()
    }
}
