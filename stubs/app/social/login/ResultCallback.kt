// Stand-in for the VIMedia social SDK's result callback, under the package the app names.
package app.social.login

interface ResultCallback {
    fun onResult(wxConstantResponse: SocialResult?)
}
