package com.ralterix.android.health.veiwmodel

import androidx.lifecycle.ViewModel

class KnowledgeViewModel : ViewModel()
