/*
 * Hosts ChangeBioDataFragment on first creation only. It copies the "biodata type" extra (default
 * 0) and the "user_data" extra from the launching intent into the fragment's arguments.
 */
package com.flutterwave.flybarter.features.settings.biodata

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import org.jetbrains.anko.bundleOf

class ChangeBioDataActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_biodata_activity)
        savedInstanceState ?: run {
            val fragment = intent?.let {
                ChangeBioDataFragment.newInstance().apply {
                    // 0 selects the email form and 1 the phone form in ChangeBioDataFragment.
                    val type = it.getIntExtra("biodata type", 0)
                    val user = it.getStringExtra("user_data")
                    arguments = bundleOf( "biodata type" to type, "user_data" to user)
                }
            }?: ChangeBioDataFragment.newInstance()
            supportFragmentManager.beginTransaction().run {
                replace(R.id.container, fragment)
                commit()
            }
        }
    }
}
