package fr.dallavan.bienvenueformation.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.ViewGroup
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.io.File
import java.io.InputStream
import java.net.URL

object Util {

    // Largest system font scale the layouts are drawn for.
    private const val MAX_FONT_SCALE = 1.3f

    /**
     * Tablets are devices whose smallest side is at least 600dp.
     */
    fun isTablet(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    fun getCurrentDisplay(context: Context?, activity: Activity?): DisplayMetrics? {
        if (activity == null) return context?.resources?.displayMetrics
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    /**
     * An empty address is accepted: the field is optional.
     */
    fun isValidEmail(email: String): Boolean =
        email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * An empty number is accepted: the field is optional.
     */
    fun isValidPhone(phone: String): Boolean =
        phone.isEmpty() || Patterns.PHONE.matcher(phone).matches()

    /**
     * A mail can only be sent to a present, well-formed address.
     */
    fun isSendableMail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun enableDisableViewGroup(viewGroup: ViewGroup, enabled: Boolean) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) enableDisableViewGroup(child, enabled)
        }
    }

    /**
     * Writes the bitmap as a PNG in the given folder; null when it could not be written.
     */
    fun copyBitmapToFile(bitmap: Bitmap, dir: File): File? {
        return try {
            val file = File(dir, "share_${System.currentTimeMillis()}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun copyStreamToFile(inputStream: InputStream, file: File) {
        inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    fun canAuthenticateWithBiometrics(context: Context): Boolean {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
    }

    /**
     * Caps the system font scale so that the layouts keep their room.
     */
    fun adjustFontScale(context: Context, resources: Resources) {
        val configuration = resources.configuration
        if (configuration.fontScale > MAX_FONT_SCALE) {
            configuration.fontScale = MAX_FONT_SCALE
            val metrics = resources.displayMetrics
            @Suppress("DEPRECATION")
            metrics.scaledDensity = configuration.fontScale * metrics.density
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, metrics)
        }
    }

    /**
     * Reads the signature image at the URL; null when it can't be had.
     */
    fun downladBitmapSignature(url: String): ByteArray? {
        return try {
            URL(url).openStream().use { it.readBytes() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * "1.11.2" gives 1011002: major, minor and patch take three digits each, so versions compare
     * as numbers. Missing parts count as 0.
     */
    fun versionStringToInt(version: String): Int =
        (version.split('.').map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 } + listOf(0, 0, 0))
            .take(3)
            .fold(0) { acc, part -> acc * 1000 + part }

    fun getCurrentAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun toMilliseconde(min: Int): Long = min * 60_000L

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        return if (model.startsWith(manufacturer, ignoreCase = true)) model
        else "$manufacturer $model".trim()
    }
}
