package fr.dallavan.bienvenueformation.ui.emarger

import fr.dallavan.bienvenueformation.ui.trainerSignature.TrainerSignatureFragment

/**
 * The signature pad of a sign-in sheet session: the person chosen in the list signs here, through
 * the TrainerSignatureViewModel that EmargerActivity shares.
 */
class EmargerSignFragment : TrainerSignatureFragment()
