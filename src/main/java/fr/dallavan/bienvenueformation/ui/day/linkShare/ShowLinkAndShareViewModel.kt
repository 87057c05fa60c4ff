/*
 * Holds the state for showing a link and its QR code: a status that starts at LOADING, the URL,
 * the rendered bitmap, an error id and a list of mail strings. Set collectifUrl before subscribing
 * to buildBitmapFromUrl.
 */
package fr.dallavan.bienvenueformation.ui.day.linkShare

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.glxn.qrgen.android.QRCode

class ShowLinkAndShareViewModel : ViewModel() {

    val status = MutableLiveData<StatusLinkAndShare>(StatusLinkAndShare.LOADING)
    var collectifUrl : String? = null
    var urlToBitmap : Bitmap? = null
    var errorId: Int? = null
    var shareTraineeMail : List<String>  = emptyList()

    fun buildBitmapFromUrl(): Completable {
        // Nothing runs until subscription. The QR bitmap is stored in urlToBitmap rather than
        // emitted, so callers read it once completion arrives on the main thread.
        return Completable.create { ob ->
            urlToBitmap = QRCode.from(collectifUrl)
                .withSize(1000, 1000) // width and height
                .bitmap()
            ob.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    enum class StatusLinkAndShare {
        LOADING,
        ERROR,
        READY
    }

}
