package web.recommend

import app.home.web.RecommendTabDelegate

/** Makes the category tab list's adapter of RecommendFragment (kind 0). */
class DomainAdapterSupplier(val kind: Int) : () -> Any? {
    /**
     * Each call makes a new delegate; none is shared.
     */
    override fun invoke(): Any? = RecommendTabDelegate()
}
