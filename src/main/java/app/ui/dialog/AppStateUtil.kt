/*
 * Reads the signed-in user and the coin history back from the application's preferences store as
 * JSON through Gson, and reports whether Wi-Fi or mobile data is connected. Both readers need
 * HotComicApplication.onCreate to have set the store first, or the !! throws.
 */
package app.ui.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.belradex.hotcomic.Model.LoginModel
import com.belradex.hotcomic.helper.HotComicApplication
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

object AppStateUtil {

    /**
     * Gson yields null when no user JSON is stored under the key.
     */
    @JvmStatic fun getLoginUser(): LoginModel? {
        return Gson().fromJson<LoginModel>(
            HotComicApplication.getStore()!!.getString("USER_INFO_CODE_KEY"),
            LoginModel::class.java
        )
    }

    @JvmStatic fun getCoinHistory(): ArrayList<Int>? {
        // The TypeToken keeps the Int element type, and the cast holds because Gson builds an
        // ArrayList for a List target.
        return Gson().fromJson<List<Int>>(
            HotComicApplication.getStore()!!.getString("COIN_HISTORY_CODE_KEY"),
            object : TypeToken<List<Int>>() {}.type
        ) as ArrayList<Int>?
    }

    @JvmStatic fun isNetworkConnected(activity: AppCompatActivity): Boolean {
        val connectivityManager: ConnectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val info = connectivityManager.getAllNetworkInfo()
        var statusMobile = false
        var statusWifi = false
        // Every network is scanned, so one connected Wi-Fi or mobile entry is enough to return
        // true.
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
        // Returns true when Wi-Fi or mobile data is connected
        if (statusWifi || statusMobile) {
            return true
        } else {
            return false
        }
    }
}
