package app.blockednumbers

import androidx.fragment.app.Fragment

/**
 * Named only in MainActivity's back-press list; nothing in the first commit opens it (the web
 * payment page is TermsFragment). Kept as the shortest form that lets that check compile.
 */
class PaymentFragment : Fragment()
