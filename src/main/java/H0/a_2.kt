package H0

interface a_2
