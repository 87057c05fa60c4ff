// Stand-in for the Amplify rating-prompt library (com.github.stkent.amplify): what the app, its
// environment and its device are, as the feedback collectors receive them.
package com.github.stkent.amplify

interface IApp

interface IEnvironment

interface IDevice {
    val model: String
}
