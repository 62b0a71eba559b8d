package app.ui.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.belradex.hotcomic.Model.LoginModel
import com.belradex.hotcomic.helper.HotComicApplication
import f.b.c.h_2
import g.k.e.e0.a
import g.k.e.k_2

object AppStateUtil {

    /**
     * Needs HotComicApplication.onCreate to have run, since the store is asserted non-null.
     */
    fun getLoginUser(): LoginModel? {
        return k_2().d<LoginModel>(
            HotComicApplication.getStore()!!.getString("USER_INFO_CODE_KEY"),
            LoginModel::class.java
        )
    }

    fun getCoinHistory(): ArrayList<Int>? {
        // The cast needs the parsed value to be an ArrayList or null; any other List type throws.
        return k_2().e<List<Int>>(
            HotComicApplication.getStore()!!.getString("COIN_HISTORY_CODE_KEY"),
            object : a<List<Int>>() {}.b
        ) as ArrayList<Int>?
    }

    fun isNetworkConnected(activity: h_2): Boolean {
        val connectivityManager: ConnectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val info = connectivityManager.getAllNetworkInfo()
        var statusMobile = false
        var statusWifi = false
        // Type names are compared ignoring case; any other network type is not counted.
        for (infoStatus: NetworkInfo in info) {
            if ((infoStatus.getTypeName()).equals("WIFI", ignoreCase = true)) {
                if (infoStatus.isConnected()) {
                    statusWifi = true
                }
            }
            if ((infoStatus.getTypeName()).equals("MOBILE", ignoreCase = true)) {
                if (infoStatus.isConnected()) statusMobile = true
            }
        }
        // Returns true when neither Wi-Fi nor mobile data is connected
        if (statusWifi || statusMobile) {
            return false
        } else {
            return true
        }
    }
}
