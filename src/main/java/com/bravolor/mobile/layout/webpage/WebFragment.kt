package com.bravolor.mobile.layout.webpage

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

/**
 * The web-page tab: loads the CMS web page's URL for the tab's age group (WebViewModel.subtitle)
 * in a WebView; links stay in the WebView only while their host is one of the allowed web domains.
 */
@FragmentLayout(layoutId = R.layout.fragment_web)
class WebFragment : BaseViewModelFragment<ViewDataBinding, WebViewModel>(WebViewModel::class) {

    override val viewModel: WebViewModel by viewModel {
        parametersOf(arguments?.getString("ARG_PAGE_ID") ?: "", arguments?.getInt("ARG_AGE") ?: 0)
    }

    override fun observeViewModel(viewModel: WebViewModel) {
        val webView = binding!!.root.findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Without allowed domains every link may open; otherwise only links to them.
                val domains = viewModel.entryLabels.value.orEmpty().filter { it.isNotBlank() }
                val host = request.url.host.orEmpty()
                return domains.isNotEmpty() && domains.none { host == it || host.endsWith(".$it") }
            }
        }
        viewModel.subtitle.observe(viewLifecycleOwner) { url -> webView.loadUrl(url) }
    }
}
