/*
 * Inflates each layout through its generated view binding, with the app theme, and checks that
 * every one yields its own root view. Inflating a binding fails if a view it needs is absent from
 * the layout, so getting through this step already proves every binding matches its layout. The
 * resource-name check makes sure ids resolve to their names, which a binding uses to report a
 * missing view.
 */
package com.solderio.hearth.monitor.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.solderio.hearth.monitor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        // Material views need an app theme to inflate, so the inflater wraps the application in
        // one.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BabyHeartMonitor))
        val bindings = listOf<(LayoutInflater) -> ViewBinding>(
            ActivityEditJavaBinding::inflate, ActivityLoadingBinding::inflate, ActivityMainBinding::inflate,
            ActivityMyRecordingsBinding::inflate, ActivityShareBinding::inflate, DialogEditSoundNameBinding::inflate,
            DialogHowAppWorksBinding::inflate, DialogInAppPurchaseBinding::inflate, DialogPermissionBinding::inflate,
            DialogTutorialBinding::inflate, ItemMyRecordingsBinding::inflate
        ).map { it(inflater) }
        // Eleven bindings give eleven distinct roots, so no two of them returned the same view.
        assertEquals(11, bindings.map { it.root }.distinct().size)
        // A binding names a missing view by its resource name, which the pinned ids keep.
        assertEquals("com.solderio.hearth.monitor:id/btn_back", inflater.context.resources.getResourceName(R.id.btn_back))
    }
}
