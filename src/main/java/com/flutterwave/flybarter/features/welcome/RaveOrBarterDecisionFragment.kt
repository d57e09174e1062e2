/*
 * Greets the stored user by first name and offers two buttons that each open PasswordFragment: one
 * marked with "isRaveLogin" and one with "isBarterLogin". The "identifier" argument this fragment
 * receives is passed on unchanged to whichever PasswordFragment opens. Both buttons swap the
 * fragment in R.id.container under the tag "current" and add the swap to the back stack, so Back
 * returns here. A third view opens TermsAndConditionsActivity.
 */
package com.flutterwave.flybarter.features.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import androidx.transition.Slide

class RaveOrBarterDecisionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_rave_event_or_barter_decision,
            container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefsRepo = SharedPrefsRepository(requireContext())
        // The title is only replaced when stored user data and a first name both exist; otherwise
        // the layout's own title text stays.
        prefsRepo.fetchUserData()?.let {
            it.firstName?.let { name ->
                view.findViewById<TextView>(ViewIds.titleTV).text = "Welcome $name,"

            }
        }


        // This is null when the fragment has no arguments or no "identifier" key, and the two
        // buttons handle that case differently.
        val identifier = arguments?.getString("identifier")

        // The Rave path does not check identifier, so it still navigates and passes a null
        // "identifier" to PasswordFragment.
        view.findViewById<Button>(ViewIds.navToRaveLoginEvent).setOnClickListener {
            activity?.let {
                val newFragment = PasswordFragment()
                val args = Bundle()
                args.putBoolean("isRaveLogin", true)
                args.putString("identifier", identifier)
                newFragment.arguments = args
                newFragment.exitTransition = Slide()
                activity?.supportFragmentManager?.apply {
                    beginTransaction().apply {
                        // The container id belongs to the host activity's layout; replacing under
                        // the fixed tag "current" lets other code look up the visible fragment by
                        // that tag.
                        replace(R.id.container, newFragment, "current")
                        addToBackStack("")
                        commit()

                    }
                }


            }


        }
        view.findViewById<Button>(ViewIds.navToBarterLogin).setOnClickListener {
            // With a null identifier this click does nothing and shows no message.
            identifier?.let { id ->
                activity?.let {
                    val newFragment = PasswordFragment()
                    val args = Bundle()
                    args.putBoolean("isBarterLogin", true)
                    args.putString("identifier", id)
                    newFragment.arguments = args
                    newFragment.exitTransition = Slide()
                    activity?.supportFragmentManager?.apply {
                        beginTransaction().apply {
                            replace(R.id.container, newFragment, "current")
                            addToBackStack("")
                            commit()

                        }
                    }
                }
            }

        }

        view.findViewById<TextView>(ViewIds.termsTv).setOnClickListener {
            startActivity(Intent(requireActivity(), TermsAndConditionsActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
