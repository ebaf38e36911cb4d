package com.bradafen.home.activity

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.home.R
import com.bradafen.home.databinding.HomeActivityScanBinding
import com.bradafen.home.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 扫一扫: reads QR and bar codes from the camera preview, asks the server what the code leads to
 * and opens it. A card-binding screen that started the scan passes its "bind_card_from", which the
 * resulting action carries on. The caller checks the camera permission first.
 */
@Route(path = "/home/scan")
class ScanActivity : BaseActivity(), SurfaceHolder.Callback {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ScanActivity::class.java))
        }

        /** Pause after a code the server could not resolve, before scanning again. */
        private const val RETRY_DELAY = 2000L
    }

    private lateinit var mBinding: HomeActivityScanBinding

    private val mViewModel by viewModel<HomeViewModel>()

    private val mReader = MultiFormatReader()

    private var mCamera: Camera? = null

    private var mFlashOn = false

    private var mBindCardFrom = 0

    private var mOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeActivityScanBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBindCardFrom = intent.getIntExtra("bind_card_from", 0)
        mBinding.zxingView.holder.addCallback(this)
        mBinding.ivFlashlight.click { switchFlashlight() }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val camera = runCatching { Camera.open() }.getOrNull()
        if (camera == null) {
            showToast("无法打开相机")
            finish()
            return
        }
        mCamera = camera
        camera.setDisplayOrientation(90)
        camera.setPreviewDisplay(holder)
        camera.startPreview()
        scanNextFrame()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mCamera?.setOneShotPreviewCallback(null)
        mCamera?.stopPreview()
        mCamera?.release()
        mCamera = null
    }

    /** Decodes the next preview frame; a frame without a code asks for the one after it. */
    private fun scanNextFrame() {
        mCamera?.setOneShotPreviewCallback { data, camera ->
            val size = camera.parameters.previewSize
            val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
            val text = try {
                mReader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                null
            } finally {
                mReader.reset()
            }
            if (text == null) scanNextFrame() else onScanned(text)
        }
    }

    private fun onScanned(result: String) {
        mViewModel.getScanTargetAction(result).observe(this) {
            if (mOpened) return@observe
            mOpened = true
            it.bingCardFrom = mBindCardFrom
            CommonComponentClickHelper.homeComponentClick(it, "扫一扫")
            finish()
        }
        mBinding.root.postDelayed({ if (!isFinishing) scanNextFrame() }, RETRY_DELAY)
    }

    private fun switchFlashlight() {
        val camera = mCamera ?: return
        mFlashOn = !mFlashOn
        camera.parameters = camera.parameters.apply {
            flashMode = if (mFlashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
        mBinding.ivFlashlight.setImageResource(
            if (mFlashOn) R.mipmap.home_icon_close_flashlight else R.mipmap.home_icon_open_flashlight
        )
    }
}
