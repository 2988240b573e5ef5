package com.solderio.hearth.monitor

import android.app.Activity
import android.os.Looper
import androidx.core.content.FileProvider
import com.drarevel.admanager.core.AdManager
import com.drarevel.admanager.core.config.AdConfig
import com.drarevel.admanager.core.model.AdError
import com.drarevel.admanager.core.model.AdResult
import com.drarevel.admanager.core.model.ErrorCode
import com.drarevel.admanager.core.provider.IAdProvider
import com.drarevel.admanager.core.provider.IInterstitialAd
import com.drarevel.admanager.core.provider.IRewardedAd
import com.drarevel.admanager.core.callback.InterstitialAdCallback
import com.drarevel.admanager.core.callback.RewardedAdCallback
import com.drarevel.ai.landmark.admanager.ironsource.IronSourceAdProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

val adConfig = AdConfig("DefaultBanner", "DefaultInterstitial", "DefaultRewardedVideo")

/** A 440 Hz tone, count samples long. */
fun tone(count: Int) = ShortArray(count) { (sin(it * 2 * PI * 440 / 44100) * 8000).toInt().toShort() }

fun pcm(samples: ShortArray): ByteArray =
    ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN).apply { samples.forEach { putShort(it) } }.array()

/** Writes a mono 16-bit PCM WAV at 44100 Hz. */
fun writeWav(file: File, samples: ShortArray): File {
    val data = pcm(samples)
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(44100).putInt(88200).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(data.size).array()
    file.parentFile?.mkdirs()
    file.writeBytes(header + data)
    return file
}

fun int32At(bytes: ByteArray, offset: Int) = ByteBuffer.wrap(bytes, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int

/** Runs the main looper until condition holds, for work that other threads hand back to it. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * FileProvider keeps the roots that it read for an authority for the whole process, and each test
 * has its own files folder: forget them before a test shares a file.
 */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

/**
 * The app's ad provider with every interstitial and rewarded show counted; with fills = false
 * those ads never load.
 */
class CountingAdProvider(private val fills: Boolean = true, private val provider: IAdProvider = IronSourceAdProvider()) :
    IAdProvider by provider {
    val shows = mutableListOf<String>()

    private suspend fun loaded(load: suspend () -> AdResult) =
        if (fills) load() else AdResult.Failure(AdError(ErrorCode.NO_FILL, "none"))

    override fun getInterstitialAd(placementId: String): IInterstitialAd {
        val ad = provider.getInterstitialAd(placementId)
        return object : IInterstitialAd by ad {
            override suspend fun load() = loaded(ad::load)
            override fun show(activity: Activity, callback: InterstitialAdCallback) {
                shows += "interstitial"
                ad.show(activity, callback)
            }
        }
    }

    override fun getRewardedAd(placementId: String): IRewardedAd {
        val ad = provider.getRewardedAd(placementId)
        return object : IRewardedAd by ad {
            override suspend fun load() = loaded(ad::load)
            override fun show(activity: Activity, callback: RewardedAdCallback) {
                shows += "rewarded"
                ad.show(activity, callback)
            }
        }
    }

    fun install() = apply { AdManager.initialize(this, adConfig) }
}
