/*
 * Lists the kinds of outgoing synchronisation actions, each tied to the lowercase key string held
 * in value.
 */
package fr.dallavan.bienvenueformation.model.enum_

enum class SynchroOutEnum(val value: String ) {
    SYNCHRO_TARGET_KEY_SIGN_TRAINEE("sign_trainee"),
    SYNCHRO_TARGET_KEY_STATUS_TRAINEE("status_trainee"),
    SYNCHRO_TARGET_KEY_STATUS_TRAINER("status_trainer"),
    SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINEE("del_sign_trainee"),
    SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINER("del_sign_trainer"),
    /**
     * Each signing target has a matching removal entry whose key carries a del_ prefix.
     */
    SYNCHRO_TARGET_KEY_SIGN_TRAINER("sign_trainer"),
    SYNCHRO_TARGET_KEY_EDIT_TRAINEE("edit_trainee"),
    SYNCHRO_TARGET_KEY_ADD_TRAINEE("add_trainee"),
    SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE("assign_trainee"),
    SYNCHRO_TARGET_KEY_REPLACE_TRAINEE("replace_trainee"),
    SYNCHRO_TARGET_KEY_CLOSE("close"),
    SYNCHRO_TARGET_KEY_REMOTE_SIGNATURE("remote_signature"),
    /**
     * The key strings of both comment entries drop the add word found in their constant names.
     */
    SYNCHRO_TARGET_KEY_ADD_COMMENT_TRAINEE("comment_trainee"),
    SYNCHRO_TARGET_KEY_ADD_COMMENT_SECTION("comment_section"),
    SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD("trainee_custom_field"),
    /**
     * Shares the custom field key with a _delay suffix, which keeps it a separate target.
     */
    SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD_DELAY("trainee_custom_field_delay")
    }
