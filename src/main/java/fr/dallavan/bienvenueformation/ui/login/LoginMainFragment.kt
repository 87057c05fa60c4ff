/*
 * Entry screen of login where the user picks the trainee or trainer path. Each choice navigates
 * through its own nav graph action. The help button opens HelpDialog with the main trainee help
 * texts.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.FragmentLoginMainBinding
import fr.dallavan.bienvenueformation.ui.help.HelpDialog

class LoginMainFragment : Fragment() {

    private lateinit var binding: FragmentLoginMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, after onCreateView has assigned the lateinit binding.
        binding.cmTrainee.setOnClickListener {
            findNavController().navigate(R.id.action_loginMainFragment_to_loginTraineeBaseFragment)
        }

        binding.cmTrainer.setOnClickListener {
            findNavController().navigate(R.id.action_loginMainFragment_to_loginTrainerBaseFragment)
        }

        binding.bHelp.setOnClickListener {
            // childFragmentManager ties the help dialog to this fragment's lifecycle.
            HelpDialog.openHelpDialog(childFragmentManager, R.string.help_title_main_trainee, R.string.help_content_main_trainee)
        }
    }
}
