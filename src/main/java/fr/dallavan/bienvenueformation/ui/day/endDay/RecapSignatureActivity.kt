/*
 * Shows the signature recap by hosting a DayContentPageFragment, created with getInstance(true),
 * in the activity's content container. The return button and the back press both just finish the
 * activity.
 */
package fr.dallavan.bienvenueformation.ui.day.endDay

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ActivitySignListBinding
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.ui.day.DayContentPageFragment

class RecapSignatureActivity : BaseTrainerActivity() {

    private lateinit var binding : ActivitySignListBinding


    companion object {
        /**
         * A null context is ignored, so no activity is started.
         */
        fun startRecapSignatureActivity(context : Context?) {
            if (context != null) {
                context.startActivity(Intent(context, RecapSignatureActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignListBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.bReturn.setOnClickListener {
            finish()
        }

        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // although the transaction can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.f_content_page_fragment, DayContentPageFragment.getInstance(true))
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        finish()
    }
}
