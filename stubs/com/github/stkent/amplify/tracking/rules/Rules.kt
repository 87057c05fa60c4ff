// Stand-in for Amplify's prompt rules (com.github.stkent.amplify.tracking.rules).
package com.github.stkent.amplify.tracking.rules

interface IEnvironmentBasedRule

interface IEventBasedRule<T>

/** Allows the prompt while an event was counted fewer than maximumCount times. */
class MaximumCountRule(val maximumCount: Int) : IEventBasedRule<Int>

/** Allows the prompt only where the Play Store is installed. */
class GooglePlayStoreRule : IEnvironmentBasedRule
