/*
 * Gives TabViewModel the BrowserWebViewHelper name the home cards use.
 */
package com.qualenor.browser.ui

typealias BrowserWebViewHelper = TabViewModel
