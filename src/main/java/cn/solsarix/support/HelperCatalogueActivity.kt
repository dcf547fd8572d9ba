/*
 * Shows a book's catalogue and a keyword search over it by switching two fragments stacked in one
 * container. The book id from the launching intent is handed to both fragments, and the catalogue
 * starts visible with the search fragment hidden. Pressing enter in the search box hides the
 * catalogue, passes the keyword to the search fragment and refreshes it. Back swaps them again
 * before the screen closes. Fragments are looked up by tag first, so instances restored after
 * recreation are reused.
 */
package cn.solsarix.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.zzkit.ZZUtil
import cn.solsarix.R
import cn.solsarix.databinding.ActivityHelperCatalogueBinding

class HelperCatalogueActivity : ZZTitleActivity<ActivityHelperCatalogueBinding>() {

    /**
     * Stays null until initView reads the intent; a value of 0 means no book was given.
     */
    var bookId: Int? = null
    lateinit var catalogueFragment: HelperCatalogueFragment
    lateinit var searchFragment: CatalogueSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_helper_catalogue)
        initView()
    }

    private fun initView() {
        // A missing extra yields 0, which the check below treats as no book and closes the screen.
        bookId = intent.getIntExtra("bookId", 0)
        setTitleText(intent.getStringExtra("name"))
        if (bookId == 0) {
            finish()
            return
        }
        // Reusing the tagged fragment keeps a restored instance from being added a second time
        // into the same container.
        catalogueFragment = supportFragmentManager.findFragmentByTag("catalogue") as? HelperCatalogueFragment
            ?: HelperCatalogueFragment()
        searchFragment = supportFragmentManager.findFragmentByTag("search") as? CatalogueSearchFragment
            ?: CatalogueSearchFragment()
        // Both fragments share one bundle, so they receive the same book id.
        val bundle = Bundle()
        bundle.putInt("bookId", bookId!!)
        catalogueFragment.arguments = bundle
        searchFragment.arguments = bundle
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (!catalogueFragment.isAdded) {
            beginTransaction.add(R.id.catalogue_layout, catalogueFragment, "catalogue")
        }
        if (!searchFragment.isAdded) {
            beginTransaction.add(R.id.catalogue_layout, searchFragment, "search")
        }
        // Hiding and showing on every setup makes the catalogue the visible one, even when
        // restored fragments were left in the search state.
        beginTransaction.hide(searchFragment)
        beginTransaction.show(catalogueFragment)
        beginTransaction.commit()

        // Only an enter key-down runs the search; when no key event is delivered, returning false
        // leaves the editor's default handling in place.
        binding.searchEditText.setOnEditorActionListener { _, _, event ->
            if (event != null) {
                if ((KeyEvent.KEYCODE_ENTER == event.keyCode) && (event.action == KeyEvent.ACTION_DOWN)) {
                    search()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    private fun search() {
        // Empty input leaves whichever fragment is showing untouched.
        if (ZZUtil.checkInputIsEmpty(binding.searchEditText)) {
            return
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.hide(catalogueFragment)
        beginTransaction.show(searchFragment)
        beginTransaction.commit()

        // The keyword is set before searchRefresh, which runs the search with it.
        searchFragment.keyword = binding.searchEditText.text.toString()
        searchFragment.searchRefresh()
    }

    override fun onBackPressed() {
        // Back from search returns to the catalogue instead of finishing the activity.
        if (searchFragment.isVisible) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.hide(searchFragment)
            beginTransaction.show(catalogueFragment)
            beginTransaction.commit()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * 车主手册跳转
         */
        fun openActivity(context: Context, bookId: Int, name: String = "SF5用户手册") {
            // The extra keys must match the ones initView reads.
            val intent = Intent(context, HelperCatalogueActivity::class.java)
            intent.putExtra("bookId", bookId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }
}
