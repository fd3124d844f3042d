package nav

import app.ui.legal.NavLambda

/** NavLambda (the top bar [id] picks, with a back button) with [onBack] as its click. */
class TopBarContent(onBack: () -> Unit, id: Int) : (Any?, Any?) -> Any? by NavLambda(object : () -> Any? {
    override fun invoke(): Any? = onBack()
}, id)
